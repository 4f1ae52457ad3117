/*
 * Rebuilds Google Play services, Firebase, Material badge, file-downloader and VideoQualityModel
 * objects from Parcels, with one Parcelable.Creator class whose integer type chooses which record
 * to read. Most branches follow one pattern: ParcelReader.readHeader yields the bound where the
 * object's bytes end, a loop reads each field header, dispatches on its id and fills a local that
 * starts at a default, then checkEnd is called and the constructor runs. Cases 22, 24 and 25 hand
 * the Parcel to the class's own constructor, and every other type reads a fixed, untagged sequence
 * for VideoQualityModel. newArray must use the same type numbers as createFromParcel. The
 * companion writers put their fields between FragmentViewModels.beginHeader and endHeader, using
 * the ids the matching reader branches expect.
 */
package parcelables

import android.accounts.Account
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

import readers.ParcelReader

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration
import com.google.android.gms.common.internal.GetServiceRequest
import com.google.android.gms.common.internal.MethodInvocation
import com.google.android.gms.common.internal.RootTelemetryConfiguration
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.common.internal.zat
import com.google.android.gms.common.internal.zav
import com.google.android.gms.common.internal.zzj
import com.google.android.gms.common.zzo
import com.google.android.gms.common.zzq
import com.google.android.gms.common.zzs
import com.google.android.gms.measurement.internal.zzac
import com.google.android.gms.measurement.internal.zzau
import com.google.android.gms.measurement.internal.zzaw
import com.google.android.gms.measurement.internal.zzkw
import com.google.android.gms.signin.internal.zaa
import com.google.android.gms.signin.internal.zag
import com.google.android.gms.signin.internal.zai
import com.google.android.gms.signin.internal.zak
import com.google.android.material.badge.BadgeState
import com.google.firebase.messaging.RemoteMessage
import com.liulishuo.filedownloader.model.FileDownloadHeader
import com.liulishuo.filedownloader.model.FileDownloadModel
import com.zentatra.medace.ui.common.component.videoplayer.VideoQualityModel

import writers.FragmentViewModels

/**
 * One creator class serves every record type, so the unchecked casts on nullable reader results
 * and the final cast in newArray are silenced for the whole class. type is exposed as a plain JVM
 * field and picks the branch in both overridden methods. Values 0 through 25 have their own
 * branches, and every other value, negatives included, falls to the VideoQualityModel reader.
 */
@Suppress("UNCHECKED_CAST")
class ParcelableCreator(@JvmField val type: Int) : Parcelable.Creator<Any> {

    /**
     * Returns the rebuilt object as Any, so callers must cast to the class that type selects. In
     * the header-driven branches the order in which fields arrive does not matter, because each
     * header is dispatched on its own id. If an id appears twice, the later read overwrites the
     * earlier value, and a field that never arrives leaves its local at the default declared above
     * the loop.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        // Each field header carries the field id in its low 16 bits.
        return when (type) {
            // Case 0 uses readParcelableArray rather than readParcelableArrayField, because the
            // result is held as an ArrayList of MethodInvocation and passed straight to
            // TelemetryData.
            0 -> {
                // The value readHeader returns is used as an end bound, not a start: the loop
                // below keeps reading only while the data position is below it.
                val parseStart = ParcelReader.readHeader(parcel)
                var versionCode = 0
                var configurations: ArrayList<MethodInvocation>? = null
                // Each pass consumes one field header and that field's payload, moving the
                // position forward until it reaches or passes the bound.
                while (parcel.dataPosition() < parseStart) {
                    // The full header int, not just its id, is what each ParcelReader call below
                    // receives.
                    val parseHeader = parcel.readInt()
                    when (parseHeader.toChar()) {
                        '\u0001' -> {
                            versionCode = ParcelReader.readIntField(parcel, parseHeader)
                        }

                        '\u0002' -> {
                            configurations = ParcelReader.readParcelableArray(parcel, parseHeader, MethodInvocation.CREATOR)
                        }

                        else -> ParcelReader.skipUnknownField(parcel, parseHeader)
                    }
                }
                // checkEnd gets the same bound once the loop has stopped, and the object is built
                // only after that call. Every header-driven branch keeps this read, check,
                // construct order.
                ParcelReader.checkEnd(parcel, parseStart)
                // Missing fields reach the constructor as their defaults, versionCode 0 and
                // configurations null.
                TelemetryData(versionCode, configurations)
            }

            // Case 1 maps ids 1 to 9 onto MethodInvocation's nine constructor arguments in the
            // same order. The escape literals '\b' and '\t' are ids 8 and 9.
            1 -> {
                val parseStart = ParcelReader.readHeader(parcel)
                var module = 0
                var version = 0
                var method = 0
                var timeMillis: Long = 0
                var microTime: Long = 0
                var serializedRequest: String? = null
                var source: String? = null
                var remoteExceptionClassIndex = 0
                // exceptionTypeId starts at -1 rather than 0. A parcel without id 9 hands -1 to
                // the constructor, while every other missing int or long becomes 0 and each
                // missing string becomes null.
                var exceptionTypeId = -1
                while (parcel.dataPosition() < parseStart) {
                    val parseHeader = parcel.readInt()
                    when (parseHeader.toChar()) {
                        '\u0001' -> module = ParcelReader.readIntField(parcel, parseHeader)
                        '\u0002' -> version = ParcelReader.readIntField(parcel, parseHeader)
                        '\u0003' -> method = ParcelReader.readIntField(parcel, parseHeader)
                        '\u0004' -> timeMillis = ParcelReader.readLongField(parcel, parseHeader)
                        '\u0005' -> microTime = ParcelReader.readLongField(parcel, parseHeader)
                        '\u0006' -> serializedRequest = ParcelReader.readStringField(parcel, parseHeader)
                        '\u0007' -> source = ParcelReader.readStringField(parcel, parseHeader)
                        '\b' -> remoteExceptionClassIndex = ParcelReader.readIntField(parcel, parseHeader)
                        '\t' -> exceptionTypeId = ParcelReader.readIntField(parcel, parseHeader)

                        else -> ParcelReader.skipUnknownField(parcel, parseHeader)
                    }
                }
                ParcelReader.checkEnd(parcel, parseStart)
                // Argument order equals id order here, unlike several later branches where it does
                // not.
                MethodInvocation(module, version, method, timeMillis, microTime, serializedRequest, source, remoteExceptionClassIndex, exceptionTypeId)
            }

            // Case 2 reads two nested parcelables, each through its own CREATOR. The results are
            // cast to nullable types, so an absent field or a null result both leave the local
            // null.
            2 -> {
                val parseStart = ParcelReader.readHeader(parcel)
                var versionCode = 0
                var account: Account? = null
                var index = 0
                var googleSignInAccount: GoogleSignInAccount? = null
                while (parcel.dataPosition() < parseStart) {
                    val parseHeader = parcel.readInt()
                    when (parseHeader.toChar()) {
                        '\u0001' -> versionCode = ParcelReader.readIntField(parcel, parseHeader)
                        '\u0002' -> account = ParcelReader.readParcelableField(parcel, parseHeader, Account.CREATOR) as Account?
                        '\u0003' -> index = ParcelReader.readIntField(parcel, parseHeader)
                        '\u0004' -> googleSignInAccount = ParcelReader.readParcelableField(parcel, parseHeader, GoogleSignInAccount.CREATOR) as GoogleSignInAccount?

                        else -> ParcelReader.skipUnknownField(parcel, parseHeader)
                    }
                }
                ParcelReader.checkEnd(parcel, parseStart)
                // This zat is the same type that case 20 reads as its id 2 field.
                zat(versionCode, account, index, googleSignInAccount)
            }

            // Case 3 holds a binder from readBinderField and a nested ConnectionResult. Both
            // booleans default to false when their ids are missing.
            3 -> {
                val parseStart = ParcelReader.readHeader(parcel)
                var versionCode = 0
                var sessionId: IBinder? = null
                var connectionResult: ConnectionResult? = null
                var acceptTerms = false
                var override = false
                while (parcel.dataPosition() < parseStart) {
                    val parseHeader = parcel.readInt()
                    when (parseHeader.toChar()) {
                        '\u0001' -> versionCode = ParcelReader.readIntField(parcel, parseHeader)
                        '\u0002' -> sessionId = ParcelReader.readBinderField(parcel, parseHeader)
                        '\u0003' -> connectionResult = ParcelReader.readParcelableField(parcel, parseHeader, ConnectionResult.CREATOR) as ConnectionResult?
                        '\u0004' -> acceptTerms = ParcelReader.readBooleanField(parcel, parseHeader)
                        '\u0005' -> override = ParcelReader.readBooleanField(parcel, parseHeader)

                        else -> ParcelReader.skipUnknownField(parcel, parseHeader)
                    }
                }
                ParcelReader.checkEnd(parcel, parseStart)
                // The zav built here is the type that case 21 reads as its id 3 field.
                zav(versionCode, sessionId, connectionResult, acceptTerms, override)
            }

            // Ids 2 and 3 carry the two booleans, but those are the last two constructor
            // arguments, while ids 4 and 5 feed the second and third. When this branch changes,
            // keep the id-to-variable mapping, not the argument position, in step with the writer.
            4 -> {
                val parseStart = ParcelReader.readHeader(parcel)
                var versionCode = 0
                var packageVersion = 0
                var isAuto = 0
                var isConnectionPermissionRequired = false
                var isNotificationRequired = false
                while (parcel.dataPosition() < parseStart) {
                    val parseHeader = parcel.readInt()
                    when (parseHeader.toChar()) {
                        '\u0001' -> versionCode = ParcelReader.readIntField(parcel, parseHeader)
                        '\u0002' -> isConnectionPermissionRequired = ParcelReader.readBooleanField(parcel, parseHeader)
                        '\u0003' -> isNotificationRequired = ParcelReader.readBooleanField(parcel, parseHeader)
                        '\u0004' -> packageVersion = ParcelReader.readIntField(parcel, parseHeader)
                        '\u0005' -> isAuto = ParcelReader.readIntField(parcel, parseHeader)

                        else -> ParcelReader.skipUnknownField(parcel, parseHeader)
                    }
                }
                ParcelReader.checkEnd(parcel, parseStart)
                RootTelemetryConfiguration(versionCode, packageVersion, isAuto, isConnectionPermissionRequired, isNotificationRequired)
            }

            // Here id 1 is the Bundle and versionCode is id 3, so the version is not the first
            // field. The constructor still takes the four values in id order.
            5 -> {
                val parseStart = ParcelReader.readHeader(parcel)
                var versionCode = 0
                var bundle: Bundle? = null
                var featureArray: Array<Feature>? = null
                var connectionTelemetryConfiguration: ConnectionTelemetryConfiguration? = null
                while (parcel.dataPosition() < parseStart) {
                    val parseHeader = parcel.readInt()
                    when (parseHeader.toChar()) {
                        '\u0001' -> bundle = ParcelReader.readBundleField(parcel, parseHeader)
                        '\u0002' -> featureArray = ParcelReader.readParcelableArrayField(parcel, parseHeader, Feature.CREATOR) as Array<Feature>?
                        '\u0003' -> versionCode = ParcelReader.readIntField(parcel, parseHeader)
                        '\u0004' -> connectionTelemetryConfiguration = ParcelReader.readParcelableField(parcel, parseHeader, ConnectionTelemetryConfiguration.CREATOR) as ConnectionTelemetryConfiguration?

                        else -> ParcelReader.skipUnknownField(parcel, parseHeader)
                    }
                }
                ParcelReader.checkEnd(parcel, parseStart)
                zzj(bundle, featureArray, versionCode, connectionTelemetryConfiguration)
            }

            // Case 6 is the only branch in this file that reads raw int arrays. The nested
            // RootTelemetryConfiguration at id 1 is the type that case 4 builds.
            6 -> {
                val parseStart = ParcelReader.readHeader(parcel)
                var rootTelemetryConfiguration: RootTelemetryConfiguration? = null
                var isConnectionPermissionRequired = false
                var isNotificationRequired = false
                var allowedConnectionMethods: IntArray? = null
                var allowedConnectionMethodsWithNotifications = 0
                var requestedConnectionMethods: IntArray? = null
                while (parcel.dataPosition() < parseStart) {
                    val parseHeader = parcel.readInt()
                    when (parseHeader.toChar()) {
                        '\u0001' -> rootTelemetryConfiguration = ParcelReader.readParcelableField(parcel, parseHeader, RootTelemetryConfiguration.CREATOR) as RootTelemetryConfiguration?
                        '\u0002' -> isConnectionPermissionRequired = ParcelReader.readBooleanField(parcel, parseHeader)
                        '\u0003' -> isNotificationRequired = ParcelReader.readBooleanField(parcel, parseHeader)
                        '\u0004' -> {
                            // readSize gives the payload's byte length from the header. The
                            // position right after the header is saved first, so the field's end
                            // can be computed from it.
                            val parseLength3 = ParcelReader.readSize(parcel, parseHeader)
                            val arrayParseStart3 = parcel.dataPosition()
                            // A zero length means no array was written, and the local stays null
                            // without the parcel being touched.
                            if (parseLength3 == 0) {
                                allowedConnectionMethods = null
                            } else {
                                // createIntArray reads a count and then that many ints. For a
                                // 12-byte payload holding count 2 and two ints, the array gets two
                                // elements.
                                allowedConnectionMethods = parcel.createIntArray()
                                // The position is then forced to start plus length, here 12 bytes
                                // past arrayParseStart3, so reading resumes exactly at the next
                                // field header however much createIntArray consumed.
                                parcel.setDataPosition(arrayParseStart3 + parseLength3)
                            }
                        }

                        '\u0005' -> allowedConnectionMethodsWithNotifications = ParcelReader.readIntField(parcel, parseHeader)
                        '\u0006' -> {
                            // Id 6 repeats the id 4 handling for requestedConnectionMethods, so a
                            // change to one array branch should be mirrored in the other.
                            val parseLength3 = ParcelReader.readSize(parcel, parseHeader)
                            val arrayParseStart3 = parcel.dataPosition()
                            if (parseLength3 == 0) {
                                requestedConnectionMethods = null
                            } else {
                                requestedConnectionMethods = parcel.createIntArray()
                                parcel.setDataPosition(arrayParseStart3 + parseLength3)
                            }
                        }

                        else -> ParcelReader.skipUnknownField(parcel, parseHeader)
                    }
                }
                ParcelReader.checkEnd(parcel, parseStart)
                ConnectionTelemetryConfiguration(rootTelemetryConfiguration, isConnectionPermissionRequired, isNotificationRequired, allowedConnectionMethods, allowedConnectionMethodsWithNotifications, requestedConnectionMethods)
            }

            // Case 7 is the reader for what writeServiceRequest below writes. Both use ids 1 to 15
            // with no id 9, so a stray id 9 falls to skipUnknownField.
            7 -> {
                val parseStart = ParcelReader.readHeader(parcel)
                // requestedScopes and both feature arrays start from static members of
                // GetServiceRequest, and extraConfiguration starts from a new Bundle, instead of
                // null. A parcel that omits ids 6, 7, 10 or 11 passes these starting values on. A
                // present field can still replace them with null, because the reads are cast to
                // nullable types.
                var requestedScopes: Array<Scope>? = GetServiceRequest.F
                var extraConfiguration: Bundle? = Bundle()
                var availableFeatures: Array<Feature>? = GetServiceRequest.G
                var requestedFeatures: Array<Feature>? = GetServiceRequest.G
                var connectionVersion = 0
                var serviceId = 0
                var versionCode = 0
                var isTelemetryConfigurationIncluded = false
                var device = 0
                var requestAppSignature = false
                var lang: String? = null
                var sessId: IBinder? = null
                // gaColumnName holds the Account read from id 8 and becomes the constructor's
                // eighth argument.
                var gaColumnName: Account? = null
                var attributionTag: String? = null
                while (parcel.dataPosition() < parseStart) {
                    val parseHeader = parcel.readInt()
                    // The escape literals stand for ids 10 ('\n'), 11, 12, 13 ('\r'), 14 and 15.
                    when (parseHeader.toChar()) {
                        '\u0001' -> connectionVersion = ParcelReader.readIntField(parcel, parseHeader)
                        '\u0002' -> serviceId = ParcelReader.readIntField(parcel, parseHeader)
                        '\u0003' -> versionCode = ParcelReader.readIntField(parcel, parseHeader)
                        '\u0004' -> lang = ParcelReader.readStringField(parcel, parseHeader)
                        '\u0005' -> sessId = ParcelReader.readBinderField(parcel, parseHeader)
                        '\u0006' -> requestedScopes = ParcelReader.readParcelableArrayField(parcel, parseHeader, Scope.CREATOR) as Array<Scope>?
                        '\u0007' -> extraConfiguration = ParcelReader.readBundleField(parcel, parseHeader)
                        '\b' -> gaColumnName = ParcelReader.readParcelableField(parcel, parseHeader, Account.CREATOR) as Account?
                        '\n' -> availableFeatures = ParcelReader.readParcelableArrayField(parcel, parseHeader, Feature.CREATOR) as Array<Feature>?
                        '\u000b' -> requestedFeatures = ParcelReader.readParcelableArrayField(parcel, parseHeader, Feature.CREATOR) as Array<Feature>?
                        '\u000C' -> isTelemetryConfigurationIncluded = ParcelReader.readBooleanField(parcel, parseHeader)
                        '\r' -> device = ParcelReader.readIntField(parcel, parseHeader)
                        '\u000e' -> requestAppSignature = ParcelReader.readBooleanField(parcel, parseHeader)
                        '\u000f' -> attributionTag = ParcelReader.readStringField(parcel, parseHeader)

                        else -> ParcelReader.skipUnknownField(parcel, parseHeader)
                    }
                }
                ParcelReader.checkEnd(parcel, parseStart)
                // The 14 arguments follow ascending id order. Positions match the id minus one up
                // to id 8 and the id minus two after it, because id 9 is unused.
                GetServiceRequest(connectionVersion, serviceId, versionCode, lang, sessId, requestedScopes, extraConfiguration, gaColumnName, availableFeatures, requestedFeatures, isTelemetryConfigurationIncluded, device, requestAppSignature, attributionTag)
            }

            // Case 8 builds ConnectionResult directly. Cases 3 and 21 read the same type nested,
            // through ConnectionResult.CREATOR.
            8 -> {
                val parseStart = ParcelReader.readHeader(parcel)
                var version = 0
                var statusCode = 0
                var pendingIntent: PendingIntent? = null
                var errorMessage: String? = null
                while (parcel.dataPosition() < parseStart) {
                    val parseHeader = parcel.readInt()
                    when (parseHeader.toChar()) {
                        '\u0001' -> version = ParcelReader.readIntField(parcel, parseHeader)
                        '\u0002' -> statusCode = ParcelReader.readIntField(parcel, parseHeader)
                        '\u0003' -> pendingIntent = ParcelReader.readParcelableField(parcel, parseHeader, PendingIntent.CREATOR) as PendingIntent?
                        '\u0004' -> errorMessage = ParcelReader.readStringField(parcel, parseHeader)

                        else -> ParcelReader.skipUnknownField(parcel, parseHeader)
                    }
                }
                ParcelReader.checkEnd(parcel, parseStart)
                ConnectionResult(version, statusCode, pendingIntent, errorMessage)
            }

            // longVersionCode defaults to -1 when id 3 is absent, while a missing version becomes
            // 0. Cases 5 and 7 read Feature arrays through Feature.CREATOR.
            9 -> {
                val parseStart = ParcelReader.readHeader(parcel)
                var name: String? = null
                var version = 0
                var longVersionCode: Long = -1
                while (parcel.dataPosition() < parseStart) {
                    val parseHeader = parcel.readInt()
                    when (parseHeader.toChar()) {
                        '\u0001' -> name = ParcelReader.readStringField(parcel, parseHeader)
                        '\u0002' -> version = ParcelReader.readIntField(parcel, parseHeader)
                        '\u0003' -> longVersionCode = ParcelReader.readLongField(parcel, parseHeader)

                        else -> ParcelReader.skipUnknownField(parcel, parseHeader)
                    }
                }
                ParcelReader.checkEnd(parcel, parseStart)
                Feature(name, version, longVersionCode)
            }

            // The ids do not follow the declaration order of the locals: message is id 1 and
            // binder is id 4. The constructor receives all five in id order.
            10 -> {
                val parseStart = ParcelReader.readHeader(parcel)
                var enabled = false
                var permissionRequired = false
                var locationRequired = false
                var message: String? = null
                var binder: IBinder? = null
                while (parcel.dataPosition() < parseStart) {
                    val parseHeader = parcel.readInt()
                    when (parseHeader.toChar()) {
                        '\u0001' -> message = ParcelReader.readStringField(parcel, parseHeader)
                        '\u0002' -> enabled = ParcelReader.readBooleanField(parcel, parseHeader)
                        '\u0003' -> permissionRequired = ParcelReader.readBooleanField(parcel, parseHeader)
                        '\u0004' -> binder = ParcelReader.readBinderField(parcel, parseHeader)
                        '\u0005' -> locationRequired = ParcelReader.readBooleanField(parcel, parseHeader)

                        else -> ParcelReader.skipUnknownField(parcel, parseHeader)
                    }
                }
                ParcelReader.checkEnd(parcel, parseStart)
                zzo(message, enabled, permissionRequired, binder, locationRequired)
            }

            // This zzq is com.google.android.gms.common.zzq from the imports, not the measurement
            // class of the same simple name that case 17 builds. The constructor takes id 3 first,
            // id 2 second, id 4 third and the id 1 boolean last.
            11 -> {
                val parseStart = ParcelReader.readHeader(parcel)
                var packageId = 0
                var computedSignature = false
                var computedVersion = 0
                var lookupMethod: String? = null
                while (parcel.dataPosition() < parseStart) {
                    val parseHeader = parcel.readInt()
                    when (parseHeader.toChar()) {
                        '\u0001' -> computedSignature = ParcelReader.readBooleanField(parcel, parseHeader)
                        '\u0002' -> lookupMethod = ParcelReader.readStringField(parcel, parseHeader)
                        '\u0003' -> packageId = ParcelReader.readIntField(parcel, parseHeader)
                        '\u0004' -> computedVersion = ParcelReader.readIntField(parcel, parseHeader)

                        else -> ParcelReader.skipUnknownField(parcel, parseHeader)
                    }
                }
                ParcelReader.checkEnd(parcel, parseStart)
                zzq(packageId, lookupMethod, computedVersion, computedSignature)
            }

            // The four values are passed to zzs in id order 1 to 4, whatever order the locals are
            // declared in.
            12 -> {
                val parseStart = ParcelReader.readHeader(parcel)
                var caller = false
                var binder: IBinder? = null
                var packageName: String? = null
                var callerDisambiguator = false
                while (parcel.dataPosition() < parseStart) {
                    val parseHeader = parcel.readInt()
                    when (parseHeader.toChar()) {
                        '\u0001' -> packageName = ParcelReader.readStringField(parcel, parseHeader)
                        '\u0002' -> binder = ParcelReader.readBinderField(parcel, parseHeader)
                        '\u0003' -> caller = ParcelReader.readBooleanField(parcel, parseHeader)
                        '\u0004' -> callerDisambiguator = ParcelReader.readBooleanField(parcel, parseHeader)

                        else -> ParcelReader.skipUnknownField(parcel, parseHeader)
                    }
                }
                ParcelReader.checkEnd(parcel, parseStart)
                zzs(packageName, binder, caller, callerDisambiguator)
            }

            // Ids start at 2, so a field with id 1 has no case and is skipped. Ids 8, 10 and 12
            // each carry a zzaw, the type case 15 builds, and id 4 carries a zzkw, the type case
            // 16 builds.
            13 -> {
                val parseStart = ParcelReader.readHeader(parcel)
                var appId: String? = null
                var origin: String? = null
                var creationTimestamp: zzkw? = null
                var timestamp: Long = 0
                var active = false
                var triggerEventName: String? = null
                var expiredEventParams: zzaw? = null
                var triggerTimeout: Long = 0
                var triggeredEventParams: zzaw? = null
                var timeToLive: Long = 0
                var timedOutEventParams: zzaw? = null
                while (parcel.dataPosition() < parseStart) {
                    val parseHeader = parcel.readInt()
                    when (parseHeader.toChar()) {
                        '\u0002' -> appId = ParcelReader.readStringField(parcel, parseHeader)
                        '\u0003' -> origin = ParcelReader.readStringField(parcel, parseHeader)
                        '\u0004' -> creationTimestamp = ParcelReader.readParcelableField(parcel, parseHeader, zzkw.CREATOR) as zzkw?
                        '\u0005' -> timestamp = ParcelReader.readLongField(parcel, parseHeader)
                        '\u0006' -> active = ParcelReader.readBooleanField(parcel, parseHeader)
                        '\u0007' -> triggerEventName = ParcelReader.readStringField(parcel, parseHeader)
                        '\b' -> expiredEventParams = ParcelReader.readParcelableField(parcel, parseHeader, zzaw.CREATOR) as zzaw?
                        '\t' -> triggerTimeout = ParcelReader.readLongField(parcel, parseHeader)
                        '\n' -> triggeredEventParams = ParcelReader.readParcelableField(parcel, parseHeader, zzaw.CREATOR) as zzaw?
                        '\u000b' -> timeToLive = ParcelReader.readLongField(parcel, parseHeader)
                        '\u000C' -> timedOutEventParams = ParcelReader.readParcelableField(parcel, parseHeader, zzaw.CREATOR) as zzaw?

                        else -> ParcelReader.skipUnknownField(parcel, parseHeader)
                    }
                }
                ParcelReader.checkEnd(parcel, parseStart)
                // The eleven constructor arguments follow ascending id order from 2 to 12.
                zzac(appId, origin, creationTimestamp, timestamp, active, triggerEventName, expiredEventParams, triggerTimeout, triggeredEventParams, timeToLive, timedOutEventParams)
            }

            // Only id 2 is read: the whole object is a single Bundle, and any other id, including
            // 1, is skipped.
            14 -> {
                val parseStart = ParcelReader.readHeader(parcel)
                var bundle: Bundle? = null
                while (parcel.dataPosition() < parseStart) {
                    val parseHeader = parcel.readInt()
                    when (parseHeader.toChar()) {
                        '\u0002' -> bundle = ParcelReader.readBundleField(parcel, parseHeader)

                        else -> ParcelReader.skipUnknownField(parcel, parseHeader)
                    }
                }
                ParcelReader.checkEnd(parcel, parseStart)
                zzau(bundle)
            }

            // Case 15 reads what writeMeasurementParams writes, ids 2 to 5, with the nested zzau
            // of case 14 at id 3.
            15 -> {
                val parseStart = ParcelReader.readHeader(parcel)
                var name: String? = null
                var params: zzau? = null
                var origin: String? = null
                var timestamp: Long = 0
                while (parcel.dataPosition() < parseStart) {
                    val parseHeader = parcel.readInt()
                    when (parseHeader.toChar()) {
                        '\u0002' -> name = ParcelReader.readStringField(parcel, parseHeader)
                        '\u0003' -> params = ParcelReader.readParcelableField(parcel, parseHeader, zzau.CREATOR) as zzau?
                        '\u0004' -> origin = ParcelReader.readStringField(parcel, parseHeader)
                        '\u0005' -> timestamp = ParcelReader.readLongField(parcel, parseHeader)

                        else -> ParcelReader.skipUnknownField(parcel, parseHeader)
                    }
                }
                ParcelReader.checkEnd(parcel, parseStart)
                zzaw(name, params, origin, timestamp)
            }

            // Ids 4, 5 and 8 hold optional boxed numbers. A zero-length field gives null, and any
            // other length is passed to validateSize together with the width of the value read
            // next: 8 for Long and Double, 4 for Float.
            16 -> {
                val parseStart = ParcelReader.readHeader(parcel)
                var version = 0
                var name: String? = null
                var timestamp: Long = 0
                var longValue: Long? = null
                var floatValue: Float? = null
                var stringValue: String? = null
                var gaColumnName: String? = null
                var doubleValue: Double? = null
                while (parcel.dataPosition() < parseStart) {
                    val parseHeader = parcel.readInt()
                    when (parseHeader.toChar()) {
                        '\u0001' -> version = ParcelReader.readIntField(parcel, parseHeader)
                        '\u0002' -> name = ParcelReader.readStringField(parcel, parseHeader)
                        '\u0003' -> timestamp = ParcelReader.readLongField(parcel, parseHeader)
                        '\u0004' -> {
                            // For the header that writeMeasurementValue writes for id 4, readSize
                            // returns 8. validateSize then gets 8 and 8, and readLong takes the
                            // next eight bytes as longValue.
                            val parseLength10 = ParcelReader.readSize(parcel, parseHeader)
                            if (parseLength10 == 0) {
                                longValue = null
                            } else {
                                ParcelReader.validateSize(parcel, parseLength10, 8)
                                longValue = parcel.readLong()
                            }
                        }

                        '\u0005' -> {
                            // writeMeasurementValue below writes no id 5, so for parcels it
                            // produces this branch is not reached and floatValue stays null.
                            val parseLength11 = ParcelReader.readSize(parcel, parseHeader)
                            if (parseLength11 == 0) {
                                floatValue = null
                            } else {
                                ParcelReader.validateSize(parcel, parseLength11, 4)
                                floatValue = parcel.readFloat()
                            }
                        }

                        '\u0006' -> stringValue = ParcelReader.readStringField(parcel, parseHeader)
                        '\u0007' -> gaColumnName = ParcelReader.readStringField(parcel, parseHeader)
                        '\b' -> {
                            // This branch has the same shape as id 4 but uses readDouble. It reads
                            // the field that writeMeasurementValue writes under id 8.
                            val parseLength15 = ParcelReader.readSize(parcel, parseHeader)
                            if (parseLength15 == 0) {
                                doubleValue = null
                            } else {
                                ParcelReader.validateSize(parcel, parseLength15, 8)
                                doubleValue = parcel.readDouble()
                            }
                        }

                        else -> ParcelReader.skipUnknownField(parcel, parseHeader)
                    }
                }
                ParcelReader.checkEnd(parcel, parseStart)
                // The constructor receives ids 1 to 8 in order, with null for each boxed value
                // whose field was absent or had zero length.
                zzkw(version, name, timestamp, longValue, floatValue, stringValue, gaColumnName, doubleValue)
            }

            // Case 17 builds the measurement-package zzq, named in full because the simple name
            // zzq already refers to the common-package class used in case 11. Ids run from 2 to
            // 27, and ids 17 and 20 have no case, so fields with those ids are skipped.
            17 -> {
                val parseStart = ParcelReader.readHeader(parcel)
                var packageName: String? = null
                var gmpAppId: String? = null
                var appInstanceId: String? = null
                var appInstanceIdToken: String? = null
                var gaColumnName: String? = null
                var googleAppVersion: Long = 0
                var firebaseInstanceId: Long = 0
                var attributionTag: String? = null
                // Not every default is zero or null. enableFirebase and canAccessResources start
                // true, and adId starts null. gpsAppVersion starts at -2147483648, the value of
                // Int.MIN_VALUE widened to Long, so a missing id 11 does not read as 0.
                // androidIdHash and language start non-null.
                var enableFirebase = true
                var enableAdSupport = false
                var timeZoneOffsetMillis = 0
                var canAccessResources = true
                var canCollectPii = false
                var firebaseRemoteConfigPackageName: String? = null
                var adId: Boolean? = null
                var resettableDeviceFirebaseIdHash: Long = 0
                var googlePlayServicesVersion: Long = 0
                var resettableDeviceGoogleId: Long = 0
                var eventIdList: ArrayList<String>? = null
                var appVersion: String? = null
                var androidIdHash: String? = ""
                var language: String? = ""
                var firebaseInstanceIdToken: String? = null
                var gpsAppVersion: Long = -2147483648L
                while (parcel.dataPosition() < parseStart) {
                    val parseHeader = parcel.readInt()
                    when (parseHeader.toChar()) {
                        '\u0002' -> packageName = ParcelReader.readStringField(parcel, parseHeader)
                        '\u0003' -> gmpAppId = ParcelReader.readStringField(parcel, parseHeader)
                        '\u0004' -> appInstanceId = ParcelReader.readStringField(parcel, parseHeader)
                        '\u0005' -> appInstanceIdToken = ParcelReader.readStringField(parcel, parseHeader)
                        '\u0006' -> googleAppVersion = ParcelReader.readLongField(parcel, parseHeader)
                        '\u0007' -> firebaseInstanceId = ParcelReader.readLongField(parcel, parseHeader)
                        '\b' -> gaColumnName = ParcelReader.readStringField(parcel, parseHeader)
                        '\t' -> enableFirebase = ParcelReader.readBooleanField(parcel, parseHeader)
                        '\n' -> enableAdSupport = ParcelReader.readBooleanField(parcel, parseHeader)
                        '\u000b' -> gpsAppVersion = ParcelReader.readLongField(parcel, parseHeader)
                        '\u000C' -> attributionTag = ParcelReader.readStringField(parcel, parseHeader)
                        '\r' -> googlePlayServicesVersion = ParcelReader.readLongField(parcel, parseHeader)
                        '\u000e' -> resettableDeviceFirebaseIdHash = ParcelReader.readLongField(parcel, parseHeader)
                        '\u000f' -> timeZoneOffsetMillis = ParcelReader.readIntField(parcel, parseHeader)
                        '\u0010' -> canAccessResources = ParcelReader.readBooleanField(parcel, parseHeader)
                        '\u0012' -> canCollectPii = ParcelReader.readBooleanField(parcel, parseHeader)
                        '\u0013' -> firebaseRemoteConfigPackageName = ParcelReader.readStringField(parcel, parseHeader)
                        '\u0015' -> {
                            // adId is a nullable Boolean stored as a 4-byte int. A zero size gives
                            // null; otherwise validateSize checks the size against 4, and any
                            // nonzero int, such as 2, reads as true.
                            val parseLength35 = ParcelReader.readSize(parcel, parseHeader)
                            if (parseLength35 == 0) {
                                adId = null
                            } else {
                                ParcelReader.validateSize(parcel, parseLength35, 4)
                                adId = parcel.readInt() != 0
                            }
                        }

                        '\u0016' -> resettableDeviceGoogleId = ParcelReader.readLongField(parcel, parseHeader)
                        '\u0017' -> {
                            // This uses the same zero-length-means-null and jump-to-field-end
                            // handling as the int arrays in case 6, with createStringArrayList
                            // reading the list.
                            val parseLength23 = ParcelReader.readSize(parcel, parseHeader)
                            val arrayParseStart23 = parcel.dataPosition()
                            if (parseLength23 == 0) {
                                eventIdList = null
                            } else {
                                eventIdList = parcel.createStringArrayList()
                                parcel.setDataPosition(arrayParseStart23 + parseLength23)
                            }
                        }

                        '\u0018' -> appVersion = ParcelReader.readStringField(parcel, parseHeader)
                        '\u0019' -> androidIdHash = ParcelReader.readStringField(parcel, parseHeader)
                        '\u001a' -> language = ParcelReader.readStringField(parcel, parseHeader)
                        '\u001b' -> firebaseInstanceIdToken = ParcelReader.readStringField(parcel, parseHeader)

                        else -> ParcelReader.skipUnknownField(parcel, parseHeader)
                    }
                }
                ParcelReader.checkEnd(parcel, parseStart)
                // The 24 arguments are in ascending id order, which is not the order in which the
                // locals are declared. A new field belongs at the position of its id.
                com.google.android.gms.measurement.internal.zzq(packageName, gmpAppId, appInstanceId, appInstanceIdToken, googleAppVersion, firebaseInstanceId, gaColumnName, enableFirebase, enableAdSupport, gpsAppVersion, attributionTag, googlePlayServicesVersion, resettableDeviceFirebaseIdHash, timeZoneOffsetMillis, canAccessResources, canCollectPii, firebaseRemoteConfigPackageName, adId, resettableDeviceGoogleId, eventIdList, appVersion, androidIdHash, language, firebaseInstanceIdToken)
            }

            // context is an int read from id 2. The constructor takes versionCode, context and
            // intent in id order.
            18 -> {
                val parseStart = ParcelReader.readHeader(parcel)
                var context = 0
                var intent: Intent? = null
                var versionCode = 0
                while (parcel.dataPosition() < parseStart) {
                    val parseHeader = parcel.readInt()
                    when (parseHeader.toChar()) {
                        '\u0001' -> versionCode = ParcelReader.readIntField(parcel, parseHeader)
                        '\u0002' -> context = ParcelReader.readIntField(parcel, parseHeader)
                        '\u0003' -> intent = ParcelReader.readParcelableField(parcel, parseHeader, Intent.CREATOR) as Intent?

                        else -> ParcelReader.skipUnknownField(parcel, parseHeader)
                    }
                }
                ParcelReader.checkEnd(parcel, parseStart)
                zaa(versionCode, context, intent)
            }

            // serviceIds gets the same zero-length-means-null handling, with the position moved to
            // the field's end, as eventIdList in case 17.
            19 -> {
                val parseStart = ParcelReader.readHeader(parcel)
                var serviceIds: ArrayList<String>? = null
                var gaid: String? = null
                while (parcel.dataPosition() < parseStart) {
                    val parseHeader = parcel.readInt()
                    when (parseHeader.toChar()) {
                        '\u0001' -> {
                            val parseLength2 = ParcelReader.readSize(parcel, parseHeader)
                            val arrayParseStart2 = parcel.dataPosition()
                            if (parseLength2 == 0) {
                                serviceIds = null
                            } else {
                                serviceIds = parcel.createStringArrayList()
                                parcel.setDataPosition(arrayParseStart2 + parseLength2)
                            }
                        }

                        '\u0002' -> gaid = ParcelReader.readStringField(parcel, parseHeader)

                        else -> ParcelReader.skipUnknownField(parcel, parseHeader)
                    }
                }
                ParcelReader.checkEnd(parcel, parseStart)
                zag(serviceIds, gaid)
            }

            // Id 2 nests the zat type that case 2 builds.
            20 -> {
                val parseStart = ParcelReader.readHeader(parcel)
                var gdprZone = 0
                var optIn: zat? = null
                while (parcel.dataPosition() < parseStart) {
                    val parseHeader = parcel.readInt()
                    when (parseHeader.toChar()) {
                        '\u0001' -> gdprZone = ParcelReader.readIntField(parcel, parseHeader)
                        '\u0002' -> optIn = ParcelReader.readParcelableField(parcel, parseHeader, zat.CREATOR) as zat?

                        else -> ParcelReader.skipUnknownField(parcel, parseHeader)
                    }
                }
                ParcelReader.checkEnd(parcel, parseStart)
                zai(gdprZone, optIn)
            }

            // Case 21 nests a ConnectionResult at id 2 and, at id 3, the zav type that case 3
            // builds.
            21 -> {
                val parseStart = ParcelReader.readHeader(parcel)
                var code = 0
                var tipsAndUpdatesEnabled: ConnectionResult? = null
                var getTypeMethod: zav? = null
                while (parcel.dataPosition() < parseStart) {
                    val parseHeader = parcel.readInt()
                    when (parseHeader.toChar()) {
                        '\u0001' -> code = ParcelReader.readIntField(parcel, parseHeader)
                        '\u0002' -> tipsAndUpdatesEnabled = ParcelReader.readParcelableField(parcel, parseHeader, ConnectionResult.CREATOR) as ConnectionResult?
                        '\u0003' -> getTypeMethod = ParcelReader.readParcelableField(parcel, parseHeader, zav.CREATOR) as zav?

                        else -> ParcelReader.skipUnknownField(parcel, parseHeader)
                    }
                }
                ParcelReader.checkEnd(parcel, parseStart)
                zak(code, tipsAndUpdatesEnabled, getTypeMethod)
            }

            // Cases 22, 24 and 25 skip the header loop and pass the Parcel to the class's own
            // Parcel constructor. The layout they read is whatever that constructor expects, not
            // the id-tagged form.
            22 -> BadgeState.State(parcel)

            // This is the same single-Bundle layout as case 14, reading only id 2, but wrapped in
            // RemoteMessage.
            23 -> {
                val parseStart = ParcelReader.readHeader(parcel)
                var bundle: Bundle? = null
                while (parcel.dataPosition() < parseStart) {
                    val parseHeader = parcel.readInt()
                    when (parseHeader.toChar()) {
                        '\u0002' -> bundle = ParcelReader.readBundleField(parcel, parseHeader)

                        else -> ParcelReader.skipUnknownField(parcel, parseHeader)
                    }
                }
                ParcelReader.checkEnd(parcel, parseStart)
                RemoteMessage(bundle)
            }

            24 -> FileDownloadHeader(parcel)

            25 -> FileDownloadModel(parcel)

            else -> {
                // Any type outside 0 to 25 reads VideoQualityModel as a fixed sequence with no
                // headers. The writer must emit a string, two ints, an int flag, an int and a
                // string, exactly in that order.
                val label = parcel.readString()
                val firstInt = parcel.readInt()
                val secondInt = parcel.readInt()
                // The flag is stored as an int, and any nonzero value gives true.
                val isSelected = parcel.readInt() != 0
                val thirdInt = parcel.readInt()
                val extra = parcel.readString()
                // The read order is not the constructor order: label, read first, is the fourth
                // argument, and the flag, read fourth, is the last. The !! on label and extra
                // throws NullPointerException when either string was written as null.
                VideoQualityModel(firstInt, secondInt, thirdInt, label!!, extra!!, isSelected)
            }
        }
    }

    /**
     * Returns a null-filled array whose runtime element type is the class that createFromParcel
     * builds for the same type; for example, size 3 with type 9 gives three null Feature slots.
     * The branch numbers must stay in step with createFromParcel, and the final cast changes only
     * the static type.
     */
    override fun newArray(size: Int): Array<Any?> {
        return when (type) {
            0 -> arrayOfNulls<TelemetryData>(size)
            1 -> arrayOfNulls<MethodInvocation>(size)
            2 -> arrayOfNulls<zat>(size)
            3 -> arrayOfNulls<zav>(size)
            4 -> arrayOfNulls<RootTelemetryConfiguration>(size)
            5 -> arrayOfNulls<zzj>(size)
            6 -> arrayOfNulls<ConnectionTelemetryConfiguration>(size)
            7 -> arrayOfNulls<GetServiceRequest>(size)
            8 -> arrayOfNulls<ConnectionResult>(size)
            9 -> arrayOfNulls<Feature>(size)
            10 -> arrayOfNulls<zzo>(size)
            // The unqualified zzq here is the common-package class from case 11; case 17's class
            // is named in full below.
            11 -> arrayOfNulls<zzq>(size)
            12 -> arrayOfNulls<zzs>(size)
            13 -> arrayOfNulls<zzac>(size)
            14 -> arrayOfNulls<zzau>(size)
            15 -> arrayOfNulls<zzaw>(size)
            16 -> arrayOfNulls<zzkw>(size)
            17 -> arrayOfNulls<com.google.android.gms.measurement.internal.zzq>(size)
            18 -> arrayOfNulls<zaa>(size)
            19 -> arrayOfNulls<zag>(size)
            20 -> arrayOfNulls<zai>(size)
            21 -> arrayOfNulls<zak>(size)
            22 -> arrayOfNulls<BadgeState.State>(size)
            23 -> arrayOfNulls<RemoteMessage>(size)
            24 -> arrayOfNulls<FileDownloadHeader>(size)
            25 -> arrayOfNulls<FileDownloadModel>(size)
            else -> arrayOfNulls<VideoQualityModel>(size)
        } as Array<Any?>
    }

    companion object {

        @JvmStatic
        fun writeServiceRequest(value: GetServiceRequest, parcel: Parcel, flags: Int) {
            // beginHeader is given the constant 20293 and returns a value that must be handed to
            // endHeader after the last field, so every field write for this object has to fall
            // between the two calls.
            val start = FragmentViewModels.beginHeader(parcel, 20293)
            // Ids 1 to 15 go out in ascending order, matching the ids case 7 reads. flags is
            // forwarded only to the nested parcelable and typed-array writes.
            FragmentViewModels.writeInt(parcel, 1, value.r)
            FragmentViewModels.writeInt(parcel, 2, value.s)
            FragmentViewModels.writeInt(parcel, 3, value.t)
            FragmentViewModels.writeString(parcel, 4, value.u)
            FragmentViewModels.writeBinder(parcel, 5, value.v)
            FragmentViewModels.writeTypedArray(parcel, 6, value.w, flags)
            FragmentViewModels.writeBundle(parcel, 7, value.x)
            FragmentViewModels.writeParcelable(parcel, 8, value.y, flags)
            // Id 10 follows id 8 directly; nothing is written under id 9.
            FragmentViewModels.writeTypedArray(parcel, 10, value.z, flags)
            FragmentViewModels.writeTypedArray(parcel, 11, value.A, flags)
            FragmentViewModels.writeBoolean(parcel, 12, value.B)
            FragmentViewModels.writeInt(parcel, 13, value.C)
            FragmentViewModels.writeBoolean(parcel, 14, value.D)
            FragmentViewModels.writeString(parcel, 15, value.E)
            FragmentViewModels.endHeader(parcel, start)
        }

        @JvmStatic
        fun writeMeasurementParams(value: zzaw, parcel: Parcel, flags: Int) {
            // Writes ids 2 to 5 for the reader in case 15, forwarding flags only to the nested
            // parcelable at id 3.
            val start = FragmentViewModels.beginHeader(parcel, 20293)
            FragmentViewModels.writeString(parcel, 2, value.r)
            FragmentViewModels.writeParcelable(parcel, 3, value.s, flags)
            FragmentViewModels.writeString(parcel, 4, value.t)
            FragmentViewModels.writeLong(parcel, 5, value.u)
            FragmentViewModels.endHeader(parcel, start)
        }

        @JvmStatic
        fun writeMeasurementValue(value: zzkw, parcel: Parcel) {
            // This writer takes no flags because none of its fields is a nested parcelable.
            val parseStart = FragmentViewModels.beginHeader(parcel, 20293)
            FragmentViewModels.writeInt(parcel, 1, value.r)
            FragmentViewModels.writeString(parcel, 2, value.s)
            FragmentViewModels.writeLong(parcel, 3, value.t)
            // Id 4 is written only when the boxed value is non-null. When it is null, the field is
            // left out entirely and case 16 keeps longValue at its null default.
            val parseLength4 = value.u
            if (parseLength4 != null) {
                // Header for field 4 with an 8-byte payload.
                parcel.writeInt(524292)
                // writeLong follows the header directly, giving the 8 bytes the header announces.
                // 524292 equals 8 shifted left 16 plus 4, so case 16's toChar dispatch sees id 4.
                parcel.writeLong(parseLength4)
            }
            // Ids 6 and 7 go out between the two optional fields and id 5 is never written, so the
            // written ids stay ascending.
            FragmentViewModels.writeString(parcel, 6, value.v)
            FragmentViewModels.writeString(parcel, 7, value.w)
            val parseLength7 = value.x
            if (parseLength7 != null) {
                // Header for field 8 with an 8-byte payload.
                parcel.writeInt(524296)
                // 524296 equals 8 shifted left 16 plus 8, so case 16 dispatches it to '\b' and
                // reads the double that writeDouble puts after it.
                parcel.writeDouble(parseLength7)
            }
            // endHeader takes the value beginHeader returned and closes this object after the last
            // optional field.
            FragmentViewModels.endHeader(parcel, parseStart)
        }
    }
}
