/*
 * Rebuilds one of twenty-nine numbered parcelable record types, or a fallback DefaultRecord, from
 * an Android Parcel, choosing the type from the int given to the constructor. Every branch except
 * type 16 reads the same way. It reads a SafeParcel object header to learn where the object ends,
 * then loops over field headers and sends each field id to the matching SafeParcelReader call. Ids
 * it does not know are skipped, and at the end it checks that reading stopped exactly at the
 * object's end before calling the record's constructor. newArray allocates arrays with the same
 * numbering. writeOptions is the writing side for the layout that type 26 reads back into
 * ConnectionOptions.
 */
package parcels;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.ads.xu;
import com.google.android.gms.internal.play_billing.k0_2;

import connection.AccountRequest;
import connection.BundleBundle;
import connection.CapabilityFlags;
import connection.ConnectionOptions;
import connection.ConnectionStatus;
import connection.ListWrapper;
import connection.ScopeRequest;
import connection.TimedRecord;
import content.ContentKey;
import display.DisplayOptions;
import holders.BinderHolder;
import holders.IntentHolder;
import items.ItemList;
import items.PairedItem;
import results.DefaultRecord;
import results.ErrorResult;
import results.FeatureInfo;
import service.ServiceRequest;
import token.TokenHolder;

import java.util.ArrayList;

/**
 * One class serves many record types: its behaviour in both createFromParcel and newArray is fixed
 * by the type number chosen when an instance is built. Because it implements the raw
 * Parcelable.Creator, both methods return plain Object values and the caller must cast to the
 * class that the type number selects.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Branch selector for both creator methods, set once by the constructor and never changed
     * afterwards. The values 0 to 28 each name one record class. Any other value, negative ones
     * included, falls through to the DefaultRecord branch in both methods.
     */
    public final int type;

    /**
     * Writes a ConnectionOptions as a SafeParcel object whose field ids match the branch for type
     * 26 in createFromParcel, so a field added or renumbered here must be changed there too. The
     * int i is passed unchanged as the parcelable write flags to the nested typed-array and
     * parcelable writers, which use it for the scope and feature arrays and the account.
     */
    public static void writeOptions(ConnectionOptions connectionOptions, Parcel parcel, int i) {
        // The position returned here is handed to SafeParcelWriter.finishObjectHeader at the end, so any new field must be
        // written between these two calls.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        // Ids 1 to 3 are plain ints, read back by case 26 into version, type and clientVersion in
        // that order.
        SafeParcelWriter.writeInt(parcel, 1, connectionOptions.version);
        SafeParcelWriter.writeInt(parcel, 2, connectionOptions.type);
        SafeParcelWriter.writeInt(parcel, 3, connectionOptions.clientVersion);
        SafeParcelWriter.writeString(parcel, 4, connectionOptions.name);
        // The binder goes through writeIBinder, so case 26 must read it back with readIBinder at
        // the same id 5.
        SafeParcelWriter.writeIBinder(parcel, 5, connectionOptions.binder);
        // Ids 6, 10 and 11 are typed arrays. Case 26 reads each of them with createTypedArray,
        // using the matching CREATOR of the element class.
        SafeParcelWriter.writeTypedArray(parcel, 6, connectionOptions.scopes, i);
        SafeParcelWriter.writeBundle(parcel, 7, connectionOptions.extras);
        SafeParcelWriter.writeParcelable(parcel, 8, connectionOptions.account, i);
        // The numbering jumps from 8 to 10, so id 9 is never written. Case 26 has no branch for id
        // 9 either, so both sides agree on the gap.
        SafeParcelWriter.writeTypedArray(parcel, 10, connectionOptions.features, i);
        SafeParcelWriter.writeTypedArray(parcel, 11, connectionOptions.extraFeatures, i);
        SafeParcelWriter.writeBoolean(parcel, 12, connectionOptions.primaryFlag);
        SafeParcelWriter.writeInt(parcel, 13, connectionOptions.mode);
        SafeParcelWriter.writeBoolean(parcel, 14, connectionOptions.secondaryFlag);
        // Id 15 is the last field. The reader loop in case 26 stops at the end offset recorded by
        // the header, so any field added must still come before finishObjectHeader.
        SafeParcelWriter.writeString(parcel, 15, connectionOptions.tag);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    /**
     * Builds one object of the kind picked by type. For a field that appears twice, the later
     * value overwrites the earlier one, because each branch simply reassigns its local. A field
     * that never appears keeps the initial value set before the loop: null, zero, false, or the
     * listed non-zero defaults in cases 20, 26 and 28.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each case is its own braced block, so local names such as end, header and firstString
        // can be reused between cases without clashing.
        switch (this.type) {
            case 0: {
                // validateObjectHeader consumes the object header and returns the parcel position
                // just past the object's last byte. That position is the bound for the loop and
                // the value checked at the end.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String address = null;
                // Each pass reads one header int and then exactly one field body, either by a
                // reader or by skipUnknownField. The loop therefore ends on the object boundary
                // only if every field is consumed by its full size.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting the header to char keeps its low 16 bits, which hold the field id.
                    // For example, a header of 0x0004000F gives id 15. Only id 15 is kept here;
                    // ids 1 to 14 and any others are skipped, so address stays null when id 15 is
                    // absent.
                    if (((char) header) != 15) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        address = SafeParcelReader.createString(parcel, header);
                    }
                }
                // ensureAtEnd checks that the read position equals end and raises an error
                // otherwise, so a truncated or overlong object fails here instead of yielding a
                // half-read record.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ProxyAddress(address);
            }
            // Reads three booleans at ids 2, 3 and 4 into a FlagsState. Id 1 and any other id are
            // skipped, and a missing flag stays false.
            case 1: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    } else if (field == 3) {
                        secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order, 2 then 3 then 4, so firstFlag is id 2.
                return new FlagsState(firstFlag, secondFlag, thirdFlag);
            }
            // Reads a SessionDetails with twenty-five fields at ids 1 to 25. Every id in that
            // range has its own case, and anything above 25 is skipped.
            case 2: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // timestamp is a long (id 2), read with readLong rather than the int reader readInt.
                long timestamp = 0;
                Bundle extras = null;
                ArrayList firstList = null;
                String firstString = null;
                ProxyAddress proxyAddress = null;
                Location location = null;
                String secondString = null;
                Bundle secondBundle = null;
                Bundle thirdBundle = null;
                ArrayList secondList = null;
                String thirdString = null;
                String fourthString = null;
                Location2 location2 = null;
                String fifthString = null;
                ArrayList thirdList = null;
                String sixthString = null;
                // The int and boolean defaults below are what the constructor receives for any id
                // missing from the parcel, so an absent int field and an explicit 0 cannot be told
                // apart.
                int version = 0;
                int firstInt = 0;
                boolean firstFlag = false;
                int secondInt = 0;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                int thirdInt = 0;
                int fourthInt = 0;
                int fifthInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The switch works on the 16-bit id from the char cast. The default arm skips
                    // unknown ids by their encoded size, which keeps newer writers with extra
                    // fields readable.
                    switch ((char) header) {
                        case 1:
                            version = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            timestamp = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 3:
                            extras = SafeParcelReader.createBundle(parcel, header);
                            break;
                        case 4:
                            firstInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            // Ids 5, 15 and 22 are string lists read with createStringList into
                            // untyped ArrayList locals, which the constructor receives as they
                            // are.
                            firstList = SafeParcelReader.createStringList(parcel, header);
                            break;
                        case 6:
                            firstFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 7:
                            secondInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 8:
                            secondFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            firstString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 10:
                            // Nested objects at ids 10, 11 and 19 are read in place through each
                            // class's CREATOR. Any failure inside them propagates out of this
                            // call, and no SessionDetails is built.
                            proxyAddress = (ProxyAddress) SafeParcelReader.createParcelable(parcel, header, ProxyAddress.CREATOR);
                            break;
                        case 11:
                            // Location uses the platform's own Location.CREATOR, so its layout
                            // inside the field is whatever the platform writes.
                            location = (Location) SafeParcelReader.createParcelable(parcel, header, Location.CREATOR);
                            break;
                        case 12:
                            secondString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 13:
                            secondBundle = SafeParcelReader.createBundle(parcel, header);
                            break;
                        case 14:
                            thirdBundle = SafeParcelReader.createBundle(parcel, header);
                            break;
                        case 15:
                            secondList = SafeParcelReader.createStringList(parcel, header);
                            break;
                        case 16:
                            thirdString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 17:
                            fourthString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 18:
                            thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 19:
                            location2 = (Location2) SafeParcelReader.createParcelable(parcel, header, Location2.CREATOR);
                            break;
                        case 20:
                            thirdInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 21:
                            fifthString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 22:
                            thirdList = SafeParcelReader.createStringList(parcel, header);
                            break;
                        case 23:
                            fourthInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 24:
                            sixthString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 25:
                            fifthInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 1 to 25. For example, version (id 1) comes first,
                // timestamp (id 2) second and fifthInt (id 25) last, so reordering the locals does
                // not change the call.
                return new SessionDetails(version, timestamp, extras, firstInt, firstList, firstFlag, secondInt, secondFlag, firstString, proxyAddress, location, secondString, secondBundle, thirdBundle, secondList, thirdString, fourthString, thirdFlag, location2, thirdInt, fifthString, thirdList, fourthInt, sixthString, fifthInt);
            }
            // Reads a PermissionRequest from ids 2 to 16. Id 1 and any id above 16 are skipped.
            case 3: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                PermissionRequest[] nestedRequests = null;
                int firstInt = 0;
                int secondInt = 0;
                boolean firstFlag = false;
                int thirdInt = 0;
                int fourthInt = 0;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                boolean fourthFlag = false;
                boolean fifthFlag = false;
                boolean sixthFlag = false;
                boolean seventhFlag = false;
                boolean eighthFlag = false;
                boolean ninthFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            firstInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            secondInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            firstFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            thirdInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 7:
                            fourthInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 8:
                            // Id 8 is an array whose elements are themselves read through
                            // PermissionRequest.CREATOR, so a request can hold nested requests to
                            // any depth the data carries. Each nested element is bounded and
                            // checked by its own header.
                            nestedRequests = (PermissionRequest[]) SafeParcelReader.createTypedArray(parcel, header, PermissionRequest.CREATOR);
                            break;
                        case 9:
                            secondFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 11:
                            fourthFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 12:
                            fifthFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 13:
                            sixthFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 14:
                            seventhFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 15:
                            eighthFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 16:
                            ninthFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 2 to 16, with the nested array (id 8) between
                // fourthInt (id 7) and secondFlag (id 9).
                return new PermissionRequest(text, firstInt, secondInt, firstFlag, thirdInt, fourthInt, nestedRequests, secondFlag, thirdFlag, fourthFlag, fifthFlag, sixthFlag, seventhFlag, eighthFlag, ninthFlag);
            }
            // Reads a SizedPayload from two ints at ids 1 and 2, a string at id 3 and a long at id
            // 4.
            case 4: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int firstInt = 0;
                int secondInt = 0;
                long size = 0;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        firstInt = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        secondInt = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 3) {
                        text = SafeParcelReader.createString(parcel, header);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // Id 4 is read as a long. Reading it with the int reader would leave part
                        // of the field unread, and the loop would then misalign with the next
                        // header.
                        size = SafeParcelReader.readLong(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes size (id 4) before text (id 3), so its argument order
                // differs from the id order.
                return new SizedPayload(firstInt, secondInt, size, text);
            }
            // Reads an AccountInfo from ids 1 to 8: a string, a long time, a nested
            // AccountDetails, a Bundle and four more strings.
            case 5: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long time = 0;
                String firstString = null;
                AccountDetails details = null;
                Bundle extras = null;
                String secondString = null;
                String thirdString = null;
                String fourthString = null;
                String fifthString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            // Id 2 is a long and is read with readLong. It defaults to 0 when
                            // absent.
                            time = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 3:
                            // The nested AccountDetails is read through its own CREATOR within the
                            // bounds of field 3.
                            details = (AccountDetails) SafeParcelReader.createParcelable(parcel, header, AccountDetails.CREATOR);
                            break;
                        case 4:
                            extras = SafeParcelReader.createBundle(parcel, header);
                            break;
                        case 5:
                            secondString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            thirdString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            fourthString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            fifthString = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 1 to 8, with firstString (id 1) ahead of time (id 2).
                return new AccountInfo(firstString, time, details, extras, secondString, thirdString, fourthString, fifthString);
            }
            // Builds a VersionInfo from a single int field.
            case 6: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Only id 2 is read. Id 1 and everything else go to SafeParcelReader.skipUnknownField, so a missing id 2
                // gives version 0.
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        version = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new VersionInfo(version);
            }
            // Reads a ContentKey from three strings at ids 1, 2 and 3. Each one stays null if its
            // id is absent.
            case 7: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        firstString = SafeParcelReader.createString(parcel, header);
                    } else if (field == 2) {
                        secondString = SafeParcelReader.createString(parcel, header);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        thirdString = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 1, 2, 3.
                return new ContentKey(firstString, secondString, thirdString);
            }
            // Builds a ServiceRequest from seven strings followed by an Intent, a binder and a
            // boolean.
            case 8: {
                // Ids 2 to 11 are handled. Id 1 has no branch and goes to SafeParcelReader.skipUnknownField.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                String fourthString = null;
                String fifthString = null;
                String sixthString = null;
                String seventhString = null;
                Intent intent = null;
                IBinder binder = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            firstString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            secondString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            thirdString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            fourthString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            fifthString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            sixthString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            seventhString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 9:
                            // The Intent is read through the platform's Intent.CREATOR inside the
                            // bounds of field 9.
                            intent = (Intent) SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                            break;
                        case 10:
                            // Id 10 is read with readIBinder, so the writer must have used the
                            // matching binder writer at that id for the field size to line up.
                            binder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 11:
                            flag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 2 to 11, strings first, then intent, binder and flag.
                return new ServiceRequest(firstString, secondString, thirdString, fourthString, fifthString, sixthString, seventhString, intent, binder, flag);
            }
            case 9: {
                // Ids 15 and 20 to 23 have no branch and go to SafeParcelReader.skipUnknownField. The constructor takes
                // arguments in id order: firstFlag (id 8) comes right after firstString (id 7),
                // ahead of secondString (id 9).
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ServiceRequest serviceRequest = null;
                IBinder firstBinder = null;
                IBinder secondBinder = null;
                IBinder thirdBinder = null;
                IBinder fourthBinder = null;
                String firstString = null;
                String secondString = null;
                IBinder fifthBinder = null;
                String thirdString = null;
                xu adData = null;
                String fourthString = null;
                DisplayOptions displayOptions = null;
                IBinder sixthBinder = null;
                String fifthString = null;
                String sixthString = null;
                String seventhString = null;
                IBinder seventhBinder = null;
                IBinder eighthBinder = null;
                IBinder ninthBinder = null;
                boolean firstFlag = false;
                int firstInt = 0;
                int secondInt = 0;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            // Id 2 holds a nested ServiceRequest read through
                            // ServiceRequest.CREATOR. It is the same class that case 8 builds, and
                            // it stays null when absent.
                            serviceRequest = (ServiceRequest) SafeParcelReader.createParcelable(parcel, header, ServiceRequest.CREATOR);
                            break;
                        case 3:
                            // Ids 3 to 6, 10, 18 and 26 to 28 are all binders read with
                            // readIBinder. Each keeps its own local so the constructor can tell
                            // them apart by position.
                            firstBinder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 4:
                            secondBinder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 5:
                            thirdBinder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 6:
                            fourthBinder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 7:
                            firstString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            firstFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            secondString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 10:
                            fifthBinder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 11:
                            firstInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 12:
                            secondInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 13:
                            thirdString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 14:
                            adData = (xu) SafeParcelReader.createParcelable(parcel, header, xu.CREATOR);
                            break;
                        case 16:
                            fourthString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 17:
                            // Id 17 holds a nested DisplayOptions, the same class that case 11
                            // builds, read through DisplayOptions.CREATOR.
                            displayOptions = (DisplayOptions) SafeParcelReader.createParcelable(parcel, header, DisplayOptions.CREATOR);
                            break;
                        case 18:
                            sixthBinder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 19:
                            fifthString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 24:
                            sixthString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 25:
                            seventhString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 26:
                            seventhBinder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 27:
                            eighthBinder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 28:
                            ninthBinder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 29:
                            secondFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Each of the twenty-three handled ids feeds exactly one argument: ids 2 to 14, 16
                // to 19 and 24 to 29. A missing id therefore passes null, 0 or false in its slot.
                return new AdOverlayInfoParcel(serviceRequest, firstBinder, secondBinder, thirdBinder, fourthBinder, firstString, firstFlag, secondString, fifthBinder, firstInt, secondInt, thirdString, adData, fourthString, displayOptions, sixthBinder, fifthString, sixthString, seventhString, seventhBinder, eighthBinder, ninthBinder, secondFlag);
            }
            // Reads a TokenHolder from a string at id 1 and an int at id 2. The int defaults to 0
            // when absent.
            case 10: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String token = null;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        token = SafeParcelReader.createString(parcel, header);
                    } else if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        value = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new TokenHolder(token, value);
            }
            // Reads a DisplayOptions from ids 2 to 10, mostly booleans plus a string, a float and
            // an int. Id 1 is skipped.
            case 11: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                float scale = 0.0f;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                boolean sixthFlag = false;
                String text = null;
                boolean fifthFlag = false;
                int number = 0;
                boolean fourthFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            firstFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 3:
                            secondFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 4:
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            k0_2.R(parcel, header, 4);
                            // The float is read straight from the parcel with readFloat after the
                            // preceding call, not through a SafeParcelReader method. It defaults
                            // to 0.0f when id 6 is absent.
                            scale = parcel.readFloat();
                            break;
                        case 7:
                            number = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 8:
                            fourthFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            fifthFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            sixthFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 2 to 10, so scale (id 6) sits between thirdFlag (id 5)
                // and number (id 7).
                return new DisplayOptions(firstFlag, secondFlag, text, thirdFlag, scale, number, fourthFlag, fifthFlag, sixthFlag);
            }
            // Reads a PairedItem from two strings at ids 1 and 2. Either stays null if missing.
            case 12: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        first = SafeParcelReader.createString(parcel, header);
                    } else if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        second = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new PairedItem(first, second);
            }
            // Reads an ItemList from a string at id 1 and an int at id 2.
            case 13: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                int count = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        text = SafeParcelReader.createString(parcel, header);
                    } else if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        count = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ItemList(text, count);
            }
            // Reads a GoogleSignInAccount from ids 1 to 12: an int, strings, a Uri, a long time
            // and a list of Scope.
            case 14: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int version = 0;
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                String fourthString = null;
                Uri uri = null;
                String fifthString = null;
                long time = 0;
                String sixthString = null;
                ArrayList scopes = null;
                String seventhString = null;
                String eighthString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            firstString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            secondString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            thirdString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            fourthString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            // The Uri is read through the platform's Uri.CREATOR within field 6.
                            uri = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            fifthString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            time = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 9:
                            sixthString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 10:
                            Parcelable.Creator<Scope> creator = Scope.CREATOR;
                            // readSize returns the byte length of field 10's body, and
                            // dataPosition records where that body starts. Both are needed to jump
                            // past the field afterwards.
                            int size = SafeParcelReader.readSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            // A zero-size field gives a null list, not an empty one, so a consumer
                            // must handle null scopes.
                            if (size == 0) {
                                scopes = null;
                                break;
                            } else {
                                // createTypedArrayList reads an element count and then each Scope
                                // through Scope.CREATOR, returning an untyped ArrayList.
                                ArrayList typedList = parcel.createTypedArrayList(creator);
                                // Jumps to the start plus the declared size, however many bytes
                                // the list read consumed. For example, a body starting at position
                                // 200 with size 48 leaves the parcel at 248, ready for the next
                                // header.
                                parcel.setDataPosition(dataPosition + size);
                                scopes = typedList;
                                break;
                            }
                        case 11:
                            seventhString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 12:
                            eighthString = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 1 to 12, with the Uri (id 6) sixth and the scope list
                // (id 10) tenth.
                return new GoogleSignInAccount(version, firstString, secondString, thirdString, fourthString, uri, fifthString, time, sixthString, scopes, seventhString, eighthString);
            }
            // Reads an IntentHolder from a single Intent at id 1. Any other id is skipped, and
            // intent stays null if id 1 is absent.
            case 15: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Intent intent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        intent = (Intent) SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new IntentHolder(intent);
            }
            // Unlike every other branch, this reads no object header and no field ids, and there
            // is no end check.
            case 16: {
                // Only the strong binder is consumed, so the writer must have put exactly one
                // strong binder here. Anything else would be misread and left in the stream.
                IBinder binder = parcel.readStrongBinder();
                return new BinderHolder(binder);
            }
            // Reads a Scope from an int at id 1 and a string at id 2.
            case 17: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String name = null;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        version = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        name = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes version (id 1) before name (id 2).
                return new Scope(version, name);
            }
            // Reads a Status from a status code, a message, a PendingIntent and a nested
            // ErrorResult at ids 1 to 4.
            case 18: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String message = null;
                PendingIntent pendingIntent = null;
                ErrorResult errorResult = null;
                int statusCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        statusCode = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        message = SafeParcelReader.createString(parcel, header);
                    } else if (field == 3) {
                        // The PendingIntent is read through the platform's PendingIntent.CREATOR
                        // within field 3.
                        pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // Id 4 is a nested ErrorResult, the same class that case 27 builds, read
                        // through ErrorResult.CREATOR.
                        errorResult = (ErrorResult) SafeParcelReader.createParcelable(parcel, header, ErrorResult.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 1 to 4.
                return new Status(statusCode, message, pendingIntent, errorResult);
            }
            // Reads a ListWrapper from an int at id 1 and a list of TimedRecord at id 2.
            case 19: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList records = null;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        version = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        Parcelable.Creator<TimedRecord> creator = TimedRecord.CREATOR;
                        // This uses the same size-then-jump pattern as the scope list in case 14,
                        // here with TimedRecord.CREATOR for the elements.
                        int size = SafeParcelReader.readSize(parcel, header);
                        int dataPosition = parcel.dataPosition();
                        if (size == 0) {
                            // A zero-size field gives a null list instead of an empty one.
                            records = null;
                        } else {
                            ArrayList typedList = parcel.createTypedArrayList(creator);
                            // The parcel moves to the body start plus the declared size, which
                            // keeps the loop aligned with the next header.
                            parcel.setDataPosition(dataPosition + size);
                            records = typedList;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ListWrapper(version, records);
            }
            // Reads a TimedRecord from ints at ids 1 to 3, 8 and 9, longs at ids 4 and 5, and
            // strings at ids 6 and 7.
            case 20: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long firstLong = 0;
                long secondLong = 0;
                String firstString = null;
                String secondString = null;
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = 0;
                int fourthInt = 0;
                // This int starts at -1 rather than 0, so when id 9 is missing the record receives
                // -1, which is distinguishable from an explicit 0.
                int fifthInt = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            secondInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            thirdInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            firstLong = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 5:
                            secondLong = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 6:
                            firstString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            secondString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            fourthInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 9:
                            fifthInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 1 to 9, with the two longs (ids 4 and 5) between
                // thirdInt and firstString.
                return new TimedRecord(firstInt, secondInt, thirdInt, firstLong, secondLong, firstString, secondString, fourthInt, fifthInt);
            }
            // Reads an AccountRequest from an int at id 1, an Account at id 2, an int at id 3 and
            // a GoogleSignInAccount at id 4.
            case 21: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Account account = null;
                GoogleSignInAccount googleSignInAccount = null;
                int version = 0;
                int mode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        version = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        // The Account is read through the platform's Account.CREATOR within field
                        // 2.
                        account = (Account) SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    } else if (field == 3) {
                        mode = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // Id 4 is a nested GoogleSignInAccount, the same class that case 14
                        // builds, read through its CREATOR.
                        googleSignInAccount = (GoogleSignInAccount) SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 1 to 4.
                return new AccountRequest(version, account, mode, googleSignInAccount);
            }
            // Reads a ConnectionStatus from an int, a binder, a nested ErrorResult and two
            // booleans at ids 1 to 5.
            case 22: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int version = 0;
                IBinder binder = null;
                ErrorResult errorResult = null;
                boolean secondFlag = false;
                boolean firstFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        version = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        binder = SafeParcelReader.readIBinder(parcel, header);
                    } else if (field == 3) {
                        // The nested ErrorResult is the class that case 27 builds, read through
                        // ErrorResult.CREATOR.
                        errorResult = (ErrorResult) SafeParcelReader.createParcelable(parcel, header, ErrorResult.CREATOR);
                    } else if (field == 4) {
                        firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    } else if (field != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The locals are declared secondFlag before firstFlag, but they are passed in id
                // order: firstFlag (id 4) then secondFlag (id 5).
                return new ConnectionStatus(version, binder, errorResult, firstFlag, secondFlag);
            }
            // Reads a CapabilityFlags from ids 1 to 5: version, two booleans, then two ints.
            case 23: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int firstInt = 0;
                int version = 0;
                int secondInt = 0;
                boolean secondFlag = false;
                boolean firstFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        version = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    } else if (field == 3) {
                        secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    } else if (field == 4) {
                        firstInt = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondInt = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 1 to 5.
                return new CapabilityFlags(version, firstFlag, secondFlag, firstInt, secondInt);
            }
            // Reads a BundleBundle from a Bundle at id 1, a FeatureInfo array at id 2, an int at
            // id 3 and a nested ScopeRequest at id 4.
            case 24: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                FeatureInfo[] features = null;
                Bundle extras = null;
                int count = 0;
                ScopeRequest scopeRequest = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        extras = SafeParcelReader.createBundle(parcel, header);
                    } else if (field == 2) {
                        // The array elements are read through FeatureInfo.CREATOR. FeatureInfo is
                        // the class that case 28 builds.
                        features = (FeatureInfo[]) SafeParcelReader.createTypedArray(parcel, header, FeatureInfo.CREATOR);
                    } else if (field == 3) {
                        count = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // The nested ScopeRequest is the class that case 25 builds.
                        scopeRequest = (ScopeRequest) SafeParcelReader.createParcelable(parcel, header, ScopeRequest.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 1 to 4.
                return new BundleBundle(extras, features, count, scopeRequest);
            }
            // Reads a ScopeRequest from a nested CapabilityFlags, two booleans, two int arrays and
            // an int at ids 1 to 6.
            case 25: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int count = 0;
                int[] firstArray = null;
                int[] secondArray = null;
                CapabilityFlags capabilityFlags = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        // Id 1 is the class that case 23 builds, read through
                        // CapabilityFlags.CREATOR.
                        capabilityFlags = (CapabilityFlags) SafeParcelReader.createParcelable(parcel, header, CapabilityFlags.CREATOR);
                    } else if (field == 2) {
                        firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    } else if (field == 3) {
                        secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    } else if (field == 4) {
                        // The int array at id 4 uses the size-then-jump pattern. readSize gives
                        // the body length, and a zero length gives null instead of an empty array.
                        int size = SafeParcelReader.readSize(parcel, header);
                        int dataPosition = parcel.dataPosition();
                        if (size == 0) {
                            firstArray = null;
                        } else {
                            int[] values = parcel.createIntArray();
                            // Jumping to start plus size keeps alignment even if createIntArray
                            // consumed fewer bytes than the field declares.
                            parcel.setDataPosition(dataPosition + size);
                            firstArray = values;
                        }
                    } else if (field == 5) {
                        count = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 6) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // Id 6 is handled the same way as id 4. The two arrays differ only in
                        // their id and their constructor slot.
                        int size = SafeParcelReader.readSize(parcel, header);
                        int dataPosition = parcel.dataPosition();
                        if (size == 0) {
                            secondArray = null;
                        } else {
                            int[] values = parcel.createIntArray();
                            parcel.setDataPosition(dataPosition + size);
                            secondArray = values;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 1 to 6, so count (id 5) sits between the two arrays.
                return new ScopeRequest(capabilityFlags, firstFlag, secondFlag, firstArray, count, secondArray);
            }
            // Reads back the layout written by writeOptions into a ConnectionOptions.
            case 26: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Unlike the other branches, the array and Bundle defaults here are not null. An
                // absent id 6, 7, 10 or 11 leaves the ConnectionOptions constants or a fresh empty
                // Bundle in place.
                Scope[] scopes = ConnectionOptions.DEFAULT_SCOPES;
                Bundle extras = new Bundle();
                FeatureInfo[] defaultFeatures = ConnectionOptions.DEFAULT_FEATURES;
                // features and extraFeatures both start as the same DEFAULT_FEATURES array
                // reference. Each is replaced only if its own id (10 or 11) appears.
                FeatureInfo[] features = defaultFeatures;
                Account account = null;
                FeatureInfo[] extraFeatures = defaultFeatures;
                String name = null;
                String tag = null;
                IBinder binder = null;
                int version = 0;
                int type = 0;
                int clientVersion = 0;
                boolean primaryFlag = false;
                int mode = 0;
                boolean secondaryFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The handled ids, 1 to 8 and 10 to 15, are exactly the ones writeOptions
                    // writes. Id 9 goes to the default arm like any unknown id.
                    switch ((char) header) {
                        case 1:
                            version = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            type = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            clientVersion = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            name = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            binder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 6:
                            scopes = (Scope[]) SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                            break;
                        case 7:
                            extras = SafeParcelReader.createBundle(parcel, header);
                            break;
                        case 8:
                            account = (Account) SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 10:
                            features = (FeatureInfo[]) SafeParcelReader.createTypedArray(parcel, header, FeatureInfo.CREATOR);
                            break;
                        case 11:
                            extraFeatures = (FeatureInfo[]) SafeParcelReader.createTypedArray(parcel, header, FeatureInfo.CREATOR);
                            break;
                        case 12:
                            primaryFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 13:
                            mode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 14:
                            secondaryFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 15:
                            tag = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The arguments follow the same id order that writeOptions writes: 1 to 8, then 10
                // to 15.
                return new ConnectionOptions(version, type, clientVersion, name, binder, scopes, extras, account, features, extraFeatures, primaryFlag, mode, secondaryFlag, tag);
            }
            // Reads an ErrorResult from a version, an error code, a PendingIntent and a message at
            // ids 1 to 4.
            case 27: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String message = null;
                PendingIntent pendingIntent = null;
                int version = 0;
                int errorCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        version = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        errorCode = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 3) {
                        pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        message = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 1 to 4, with message (id 4) last.
                return new ErrorResult(version, errorCode, pendingIntent, message);
            }
            // Reads a FeatureInfo from a string at id 1, an int at id 2 and a long at id 3.
            case 28: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // The long starts at -1, so a FeatureInfo whose id 3 is absent carries -1 rather
                // than 0.
                long number = -1;
                int version = 0;
                String name = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        name = SafeParcelReader.createString(parcel, header);
                    } else if (field == 2) {
                        version = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        number = SafeParcelReader.readLong(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor order differs from the id order: version (id 2), then number (id
                // 3), then name (id 1).
                return new FeatureInfo(version, number, name);
            }
            // This branch is reached for any type outside 0 to 28, negative values included. It
            // reads a DefaultRecord from ids 1 to 6 and skips any other id.
            default: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                IBinder binder = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                boolean fourthFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            firstFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 3:
                            secondFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 4:
                            // Id 4 is a binder read with readIBinder and sits between the boolean
                            // ids 3 and 5.
                            binder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 5:
                            thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            fourthFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 1 to 6, so binder (id 4) comes after secondFlag (id
                // 3).
                return new DefaultRecord(text, firstFlag, secondFlag, binder, thirdFlag, fourthFlag);
            }
        }
    }

    /**
     * Allocates an array of the record class that createFromParcel builds for the same type
     * number, with i as the length. A negative i makes Java throw NegativeArraySizeException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Each case must name the same class as the matching case in createFromParcel. A type
        // number given a case there but not here would fall to the default and produce
        // DefaultRecord arrays.
        switch (this.type) {
            case 0:
                return new ProxyAddress[i];
            case 1:
                return new FlagsState[i];
            case 2:
                return new SessionDetails[i];
            case 3:
                return new PermissionRequest[i];
            case 4:
                return new SizedPayload[i];
            case 5:
                return new AccountInfo[i];
            case 6:
                return new VersionInfo[i];
            case 7:
                return new ContentKey[i];
            case 8:
                return new ServiceRequest[i];
            case 9:
                return new AdOverlayInfoParcel[i];
            case 10:
                return new TokenHolder[i];
            case 11:
                return new DisplayOptions[i];
            case 12:
                return new PairedItem[i];
            case 13:
                return new ItemList[i];
            case 14:
                return new GoogleSignInAccount[i];
            case 15:
                return new IntentHolder[i];
            case 16:
                return new BinderHolder[i];
            case 17:
                return new Scope[i];
            case 18:
                return new Status[i];
            case 19:
                return new ListWrapper[i];
            case 20:
                return new TimedRecord[i];
            case 21:
                return new AccountRequest[i];
            case 22:
                return new ConnectionStatus[i];
            case 23:
                return new CapabilityFlags[i];
            case 24:
                return new BundleBundle[i];
            case 25:
                return new ScopeRequest[i];
            case 26:
                return new ConnectionOptions[i];
            case 27:
                return new ErrorResult[i];
            case 28:
                return new FeatureInfo[i];
            // Any type outside 0 to 28 gives DefaultRecord arrays, matching the default branch of
            // createFromParcel.
            default:
                return new DefaultRecord[i];
        }
    }

    /**
     * Accepts any int without checking it. Values outside 0 to 28 make both creator methods use
     * their DefaultRecord branches.
     */
    public TypedParcelCreator(int i) {
        this.type = i;
    }
}
