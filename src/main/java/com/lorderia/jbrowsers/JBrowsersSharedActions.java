/*
 * Holds static, shared UI actions for the jbrowsers configuration category. One action opens the
 * config window, and each SetConfigAction ties one boolean config key to an action. Each
 * SetConfigAction is built from an icon file name, the category, the key, a short label, a longer
 * label and a trailing boolean, which is true for all six. Because the fields are static, every
 * user shares the same action objects.
 */
package com.lorderia.jbrowsers;

import com.lorderia.utils.action.shared.OpenConfigWindowAction;
import com.lorderia.utils.action.shared.SetConfigAction;
import com.lorderia.utils.debugmode.IDebugMode;

public class JBrowsersSharedActions
    implements IDebugMode
{
    public final static OpenConfigWindowAction
        openConfigWindowAction = new OpenConfigWindowAction("jbrowsers");

    public final static SetConfigAction
        showFieldsAction =
            new SetConfigAction("icon_small_scalar_inst.gif",
                                "jbrowsers", "show_fields",
                                "Fields","Show fields",
                                true);
    public final static SetConfigAction
        showConstraintsAction =
            new SetConfigAction("icon_small_constraint.gif",
                                "jbrowsers", "show_constraints",
                                "Constr","Show constraints",
                                true);
    public final static SetConfigAction
        showMethodsAction =
            new SetConfigAction("icon_small_method.gif",
                                "jbrowsers", "show_methods",
                                "Methods","Show methods",
                                true);
    public final static SetConfigAction
        showEventsAction =
            new SetConfigAction("icon_small_event.gif",
                                "jbrowsers", "show_events",
                                "Events","Show events",
                                true);
    /**
     * The stored key is show_cover, not show_covers, so code that reads this setting must use that
     * exact string.
     */
    public final static SetConfigAction
        showCoversAction =
            new SetConfigAction("icon_small_covergroup.gif",
                                "jbrowsers", "show_cover",
                                "Cover","Show Coverage groups and items",
                                true);
    /**
     * The key is sort_by_member, although the action is named for sorting by kind; readers of the
     * setting must use sort_by_member.
     */
    public final static SetConfigAction
        sortByKindAction =
            new SetConfigAction("icon_sort_by_kind.gif",
                                "jbrowsers", "sort_by_member",
                                "Sort","Sort by member kind",
                                true);
}
