package app.firebase2;

/**
 * Hilt injector of the messaging service. The service component implements it; the service base
 * reads its fields from that component's singleton component.
 */
public interface MedAceFirebaseService_GeneratedInjector {
}
