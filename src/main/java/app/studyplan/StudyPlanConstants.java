package app.studyplan;

public abstract class StudyPlanConstants {
    /**
     * The shared default pair of values (5 and 0), built when the class loads. Nothing reads it
     * yet; it is kept as a plain pair.
     */
    public static final kotlin.Pair<Integer, Integer> DEFAULT_CONFIG = new kotlin.Pair<>(5, 0);
}
