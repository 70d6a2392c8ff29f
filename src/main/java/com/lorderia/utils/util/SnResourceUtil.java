/*
 * Builds a resource directory path from the root directory, then "resource", then
 * SnClassUtil.getPackage of the object. The parts are joined with the platform file separator.
 */
package com.lorderia.utils.util;

import com.lorderia.utils.debugmode.IDebugMode;

import java.io.File;

public class SnResourceUtil implements IDebugMode {

	private static String sResourceBasicDirName = "resource";

	public static String getResourceFullDir(Object o,
			String sRootDir) {
		String sClassResource = sResourceBasicDirName + File.separator
				+ SnClassUtil.getPackage(o);
		return sRootDir + File.separator + sClassResource;
	}
}
