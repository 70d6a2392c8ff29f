package com.lorderia.utils.util;

public class SnString {

    /**
     * Always "\r\n", whatever the platform.
     */
    public static String CRLF = getCrlf();

    private static String getCrlf() {
        char[] c = new char[2];
        c[0] = '\r';
        c[1] = '\n';
        return new String(c);
    }

    /**
     * Breaks the given aString into parts, using the input separator aSeparator, then returns a string
     * array with the resulting parts. Leading whitespace of each part is removed.
     *
     * @return a non null String array.
     */
    public static String[] splitStringToArray(String aString, String aSeparator) {
        if (aString == null) {
            return new String[0];
        }
        if (aSeparator == null) {
            return new String[0];
        }
        SnVector aVec = splitStringToVector(aString, aSeparator);
        // Only an empty separator gets here with an empty vector, and it yields an empty array.
        if (aVec.isEmpty()) {
            return new String[0];
        }
        String[] aRes = new String[] {};
        aRes = (String[])aVec.toArray(aRes);
        return aRes;
    }

    /**
     * Breaks the given aString into parts, using the input separator aSeparator, then returns a vector
     * with the resulting parts. Leading whitespace of each part is removed. Consecutive separators
     * yield empty elements. return a non empty vector with at least a single "" element, for aString == "".
     * return an empty vector for either illegal params.
     *
     * @return a non null Vector.
     */
    public static SnVector splitStringToVector(String aString, String aSeparator) {
        // Null or empty inputs give an empty vector, not one with "".
        if (aString == null) {
            return new SnVector(1);
        }
        if (aSeparator == null || aSeparator.length() == 0) {
            return new SnVector(1);
        }
        // Example: "a, b,,c," on "," gives "a", "b", "", "c", "". A trailing separator adds a last
        // empty part.
        SnVector aVec = new SnVector(5);
        String aTemp = aString;
        int nSeparatorIndex = aTemp.indexOf(aSeparator);
        final int NUM_FOUND = aSeparator.length();
        while (nSeparatorIndex >= 0) {
            aVec.addElement(SnString.trimLeft(aTemp.substring(0, nSeparatorIndex)));
            if (aTemp.length() < nSeparatorIndex + NUM_FOUND) {
                break;
            }
            aTemp = aTemp.substring(nSeparatorIndex + NUM_FOUND);
            nSeparatorIndex = aTemp.indexOf(aSeparator);
        }
        // add the last (or only) part
        aVec.addElement(SnString.trimLeft(aTemp));
        return aVec;
    }

    /**
     * Removes leading whitespace from aString.
     *
     * @return null if aString == null.
     */
    private static String trimLeft(String aString) {
        if (aString == null) {
            return null;
        }
        // the appended "|" keeps trailing whitespace from being trimmed
        String aInternal = aString + "|";
        // trim also drops leading control characters, not only spaces. Example: " a b " becomes "a
        // b ".
        aInternal = aInternal.trim();
        aInternal = aInternal.substring(0, aInternal.length() - 1);
        return aInternal;
    }
}
