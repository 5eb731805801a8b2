/*
 * Message carrying one integer, currentStep, set at construction and changeable through its
 * setter.
 */
package com.dalroro.sjxz.event.message;

public class UpToStepEvent {
    private int currentStep;

    public UpToStepEvent(int currentStep) {
        this.currentStep = currentStep;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }
}
