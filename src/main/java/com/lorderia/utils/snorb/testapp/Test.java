/*
 * Builds a plain-text description of a type from its ITypeInfo and shows it in a non-modal,
 * read-only window owned by the given frame. The description gives the name, full name, file, base
 * type when there is one, then each member and method with its type. All of the text is built
 * before the window is created, so an OrbException from a query leaves no window behind.
 */
package com.lorderia.utils.snorb.testapp;

import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.testgen.ITypeInfo;
import com.lorderia.utils.snorb.testgen.MemberData;
import com.lorderia.utils.snorb.testgen.MethodData;
import com.lorderia.utils.snorb.testgen.TypeData;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/** The windows of the Snorb test application */
class Test implements IDebugMode {

    /** opens a window describing the type: its data, base type, members and methods */
    static void openTypeWindow(JFrame owner, ITypeInfo ti) throws OrbException {
        TypeData td = ti.getData();
        StringBuffer sb = new StringBuffer();
        sb.append("Name: ").append(ti.getName()).append('\n');
        sb.append("Full name: ").append(td.sFullName).append('\n');
        sb.append("File: ").append(td.sFileName).append('\n');
        // The base type line is written only when the type reports one.
        if (ti.hasBaseType()) {
            sb.append("Base type: ").append(ti.getBaseType().getName()).append('\n');
        }
        MemberData[] members = ti.getAllMembers();
        // Each header carries its count: "Members (3):" is followed by three indented lines of the
        // form "name : type".
        sb.append("\nMembers (").append(members.length).append("):\n");
        for (int i = 0; i < members.length; i++) {
            sb.append("  ").append(members[i].sFullName).append(" : ").append(members[i].type.getName()).append('\n');
        }
        MethodData[] methods = ti.getAllMethods();
        sb.append("\nMethods (").append(methods.length).append("):\n");
        for (int i = 0; i < methods.length; i++) {
            // Methods are written with "()" and their return type; their parameters are not
            // listed.
            sb.append("  ").append(methods[i].sFullName).append("() : ").append(methods[i].typeReturn.getName()).append('\n');
        }

        // false makes the window non-modal, so the method returns at once and several type windows
        // can be open together.
        JDialog window = new JDialog(owner, ti.getName(), false);
        JTextArea textArea = new JTextArea(sb.toString(), 25, 60);
        textArea.setEditable(false);
        window.getContentPane().add(new JScrollPane(textArea));
        // Disposing on close frees the window, since no field keeps a reference to it.
        window.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        window.pack();
        window.setVisible(true);
    }
}
