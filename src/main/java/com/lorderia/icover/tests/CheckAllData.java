/*
 * Walks the whole category tree from its root, recording each element reached.
 */
package com.lorderia.icover.tests;

public class CheckAllData extends AbsScenario {
public CheckAllData(){}


public void run() {
	iterateBaseModels();
}
}
