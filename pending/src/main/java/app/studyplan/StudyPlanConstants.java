package app.studyplan;

import bb.e_2;

public abstract class StudyPlanConstants {
    /**
     * One shared instance, built when the class loads. The values 5 and 0 are passed as given.
     */
    public static final e_2 DEFAULT_CONFIG = new e_2(5, 0);
}
