package app.core;

/**
 * The parts a settings controller is built from; downloadEvent is set once a device id exists.
 */
public final class ControllerHolder {
    public Object context;
    public Object config;
    public Object configStore;
    public Object helper;
    public Object paramsHolder;
    public Object listener;
    public Object downloadEvent;
}
