/*
 * Empty final class whose only trait is implementing the me.b_2 interface.
 */
package app.fenleto;

public final class ListenerMarker implements me.b_2 {

}
