package mo;

/**
 * Runs a built query; i_2.get passes itself here.
 */
public interface j_2 {
  Object c(i_2 query);
}
