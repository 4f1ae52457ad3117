/*
 * Holds the four arguments of the session-details destination and rebuilds them from a Bundle
 * written by ActionSessionDetailsFragmentSelf. fromBundle checks the keys in a fixed order:
 * selectedItem, comeFrom, list, subId. It throws IllegalArgumentException at the first key that is
 * missing or null, so a Bundle lacking both comeFrom and subId reports only comeFrom. The extra
 * read-only properties return the constructor fields unchanged.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zentatra.medace.api.home.SessionsModel
import com.zentatra.medace.constants.Session
import java.io.Serializable

data class SessionDetailsFragmentArgs(
    val selectedItem: SessionsModel,
    val comeFrom: Session,
    val list: Array<SessionsModel>,
    val subId: String
) : NavArgs {
    /** The session opened (selectedItem). */
    val selectedItemData: SessionsModel
        get() = selectedItem

    /** The other sessions of the list (list). */
    val sessionViewData: Array<SessionsModel>
        get() = list

    /** The subscription the sessions belong to (subId). */
    val sessionId: String
        get() = subId


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SessionDetailsFragmentArgs {
            // The presence of selectedItem is judged by this call on the bundle, and a false
            // result is reported as the argument being missing.
            if (!com.brightcove.player.analytics.b_2.u(
                    bundle, "bundle", SessionDetailsFragmentArgs::class.java, "selectedItem"
                )
            ) {
                throw IllegalArgumentException("Required argument \"selectedItem\" is missing and does not have an android:defaultValue");
            } else {
                // Fails when SessionsModel is neither Parcelable nor Serializable, before anything
                // is read for this key.
                if (!Parcelable::class.java.isAssignableFrom(SessionsModel::class.java) && !Serializable::class.java.isAssignableFrom(
                        SessionsModel::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        SessionsModel::class.java.getName()
                                + " must implement Parcelable or Serializable or must be an Enum."
                    );
                }

                // The nullable cast lets an absent or null value through, and the next branch
                // rejects it. A stored value of another type throws ClassCastException here
                // instead.
                val item = bundle.get("selectedItem") as SessionsModel?;
                if (item == null) {
                    throw IllegalArgumentException("Argument \"selectedItem\" is marked as non-null but was passed a null value.");
                } else if (!bundle.containsKey("comeFrom")) {
                    throw IllegalArgumentException("Required argument \"comeFrom\" is missing and does not have an android:defaultValue");
                } else {
                    if (!Parcelable::class.java.isAssignableFrom(Session::class.java)
                        && !Serializable::class.java.isAssignableFrom(Session::class.java)
                    ) {
                        throw UnsupportedOperationException(
                            Session::class.java.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum."
                        );
                    }

                    // comeFrom gets the same treatment as selectedItem: a missing key fails on
                    // containsKey, and a stored null fails on this null check.
                    val session = bundle.get("comeFrom") as Session?;
                    if (session == null) {
                        throw IllegalArgumentException("Argument \"comeFrom\" is marked as non-null but was passed a null value.");
                    } else if (!bundle.containsKey("list")) {
                        throw IllegalArgumentException("Required argument \"list\" is missing and does not have an android:defaultValue");
                    } else {
                        // getParcelableArray yields Array<Parcelable>, so each element is cast to
                        // SessionsModel into a list sized to the array, then copied into a typed
                        // array. An element of another class throws ClassCastException, and an
                        // empty stored array gives an empty list argument.
                        val array = bundle.getParcelableArray("list");
                        val parcelableArray: Array<SessionsModel>;
                        if (array != null) {
                            val model = ArrayList<SessionsModel>(array.size);
                            for (element in array) {
                                model.add(element as SessionsModel);
                            }
                            parcelableArray = model.toTypedArray();
                        } else {
                            throw IllegalArgumentException("Argument \"list\" is marked as non-null but was passed a null value.");
                        }

                        if (!bundle.containsKey("subId")) {
                            throw IllegalArgumentException("Required argument \"subId\" is missing and does not have an android:defaultValue");
                        } else {
                            // Unlike the other arguments, subId is read with the typed getString.
                            // getString returns null both for a stored null and for a value that
                            // is not a String, so both cases end in the non-null error.
                            val subId = bundle.getString("subId")
                                ?: throw IllegalArgumentException("Argument \"subId\" is marked as non-null but was passed a null value.");
                            return SessionDetailsFragmentArgs(
                                item,
                                session,
                                parcelableArray,
                                subId
                            );
                        }
                    }
                }
            }
        }
    }
}
