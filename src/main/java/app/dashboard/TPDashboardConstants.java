package app.dashboard;

/**
 * Class that contains constants.
 */
public abstract class TPDashboardConstants {
   /**
    * A defined Int to hold the default value
    * of a field.
    */
   public static final int defaultValue;

   static {
      defaultValue = 0;
      // The instance is discarded; only its constructor runs, when this class is loaded.
      new SqlStatementBuilder(0, 0);
   }
}
