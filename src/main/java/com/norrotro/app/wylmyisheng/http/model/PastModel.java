/*
 * Holds three lists of history entries, allergy, disease and family, as plain strings. Each list
 * is read and replaced whole through its getter and setter.
 */
package com.norrotro.app.wylmyisheng.http.model;

import java.io.Serializable;
import java.util.List;

/**
 * Data read by the screens, as the platform sends it (JSON names follow the getters).
 */
public class PastModel implements Serializable {
    /**
     * All three lists stay null until their setters run, and they are stored as given with no
     * copy. Readers should allow for null as well as an empty list.
     */
    private List<String> allergyhistory;
    private List<String> diseasehistory;
    private List<String> familyhistory;

    public List<String> getAllergyhistory() {
        return allergyhistory;
    }

    public void setAllergyhistory(List<String> allergyhistory) {
        this.allergyhistory = allergyhistory;
    }

    public List<String> getDiseasehistory() {
        return diseasehistory;
    }

    public void setDiseasehistory(List<String> diseasehistory) {
        this.diseasehistory = diseasehistory;
    }

    public List<String> getFamilyhistory() {
        return familyhistory;
    }

    public void setFamilyhistory(List<String> familyhistory) {
        this.familyhistory = familyhistory;
    }
}
