/*
 * Holds the settings of one lecture test: whether it is objective, its subject, season, question
 * selection, duration, mode, obtainable and pass marks, and four on/off options. Defaults come
 * from the field initializers. The map constructor overwrites every field, and Clone copies each
 * one into a fresh instance. The Is*Mode methods compare Mode case-sensitively against the four
 * mode constants.
 */
package com.qualera.cqu;

import java.util.Map;

import unnamed.AppUtils2;

public class LectureTestAttribute {

    public boolean IsObjective = true;
    public String Subject = "", Season = "", QuestionNumber = "ALL";
    public int Duration = 1800;
    /**
     * This refers to a static constant declared below; statics are initialized before any instance
     * exists, so the value is already set here.
     */
    public String Mode = PRACTICE_MODE;
    public int ObtainableMark = 100;
    public int PassMark = 50;
    public boolean Retake = true, ShuffleQuestion = true,
            ShuffleOption = true, EnableChatBot = true;

    public final static String PRACTICE_MODE = "PRACTICE";
    public final static String STUDY_MODE = "STUDY";
    public final static String PASS_MODE = "PASS";
    public final static String MOCK_MODE = "MOCK";

    public LectureTestAttribute() {

    }

    public LectureTestAttribute(Map<String, Object> dataMap) {

        // The Boolean casts unbox, so a missing or null entry throws NullPointerException and a
        // non-Boolean value throws ClassCastException.
        this.IsObjective = (Boolean) dataMap.get("IsObjective");
        this.Subject = dataMap.get("Subject").toString();
        this.Season = dataMap.get("Season").toString();
        this.QuestionNumber = dataMap.get("QuestionNumber").toString();
        this.Duration = AppUtils2.toInt(dataMap.get("Duration"));
        this.Mode = dataMap.get("Mode").toString();
        this.ObtainableMark = AppUtils2.toInt(dataMap.get("ObtainableMark"));
        this.PassMark = AppUtils2.toInt(dataMap.get("PassMark"));
        this.Retake = (Boolean) dataMap.get("Retake");
        this.ShuffleQuestion = (Boolean) dataMap.get("ShuffleQuestion");
        this.ShuffleOption = (Boolean) dataMap.get("ShuffleOption");
        this.EnableChatBot = (Boolean) dataMap.get("EnableChatBot");
    }

    public LectureTestAttribute Clone() {

        LectureTestAttribute aCopy = new LectureTestAttribute();
        aCopy.IsObjective = this.IsObjective;
        aCopy.Subject = this.Subject;
        aCopy.Season = this.Season;
        aCopy.QuestionNumber = this.QuestionNumber;
        aCopy.Duration = this.Duration;
        aCopy.Mode = this.Mode;
        aCopy.ObtainableMark = this.ObtainableMark;
        aCopy.PassMark = this.PassMark;
        aCopy.Retake = this.Retake;
        aCopy.ShuffleQuestion = this.ShuffleQuestion;
        aCopy.ShuffleOption = this.ShuffleOption;
        aCopy.EnableChatBot = this.EnableChatBot;
        return aCopy;
    }

    public boolean IsMockMode() {

        // The match is exact, so a lower-case "mock" stored in Mode makes every Is*Mode method
        // return false.
        return this.Mode.equals(MOCK_MODE);
    }

    public boolean IsPassMode() {

        return this.Mode.equals(PASS_MODE);
    }

    public boolean IsPracticeMode() {

        return this.Mode.equals(PRACTICE_MODE);
    }

    public boolean IsStudyMode() {
        
        return this.Mode.equals(STUDY_MODE);
    }
}
