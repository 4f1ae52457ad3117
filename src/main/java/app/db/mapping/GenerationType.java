/*
 * Declares the three generation modes NONE, MANAGED and AUTO, without behaviour.
 */
package app.db.mapping;

public enum GenerationType {

    NONE,
    MANAGED,
    AUTO
}
