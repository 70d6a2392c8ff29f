/*
 * Orders buckets by goal: the first element is greater only when its goal's intValue is strictly
 * larger, so equal goals return false.
 */
package com.lorderia.icover.model;

class GoalOrdered extends AbsOrdered {

    public int getKey() {
        return 4;
    }

    protected boolean internalIsFstGreater(ICoverElement e1, ICoverElement e2) {
        IBucket bucket1 = (IBucket) e1;
        IBucket bucket2 = (IBucket) e2;
        if (bucket1.getGoal().intValue() <= bucket2.getGoal().intValue()) {
            return false;
        } else {
            return true;
        }
    }
}
