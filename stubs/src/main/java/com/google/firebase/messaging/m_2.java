// Stand-in for an R8-renamed internal of firebase-messaging (not a public class of the served library):
// a task body whose a() yields a value or throws; learn's app/fenleto/TaskDispatcher.kt kind 7 hands the
// result of a() to a TaskCompletionSource. No code in the app builds one (kind 7 is never dispatched).
package com.google.firebase.messaging;

public interface m_2 {

    Object a() throws Exception;
}
