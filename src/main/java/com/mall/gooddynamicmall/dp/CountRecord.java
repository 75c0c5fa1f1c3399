/*
 * Stores a step count under a string key through LitePal: extending DataSupport lets instances be
 * saved and queried as table rows, with each field mapped to a column.
 */
package com.mall.gooddynamicmall.dp;

import org.litepal.crud.DataSupport;

public class CountRecord extends DataSupport {

    private int id;
    private int walkStep;
    private String stepKey;

    /**
     * LitePal builds objects through this no-argument constructor when it reads rows back.
     */
    public CountRecord() {
    }

    public CountRecord(int id, int walkStep, String stepKey) {
        this.id = id;
        this.walkStep = walkStep;
        this.stepKey = stepKey;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWalkStep() {
        return walkStep;
    }

    public void setWalkStep(int walkStep) {
        this.walkStep = walkStep;
    }

    public String getStepKey() {
        return stepKey;
    }

    public void setStepKey(String stepKey) {
        this.stepKey = stepKey;
    }
}
