/*
 * Holds an integer tag and a single payload object, and implements many unrelated callback
 * interfaces by casting that payload to whatever the called method needs. Each constructor fixes
 * the tag and builds a matching payload, so a method works only on an instance made by the
 * constructor that supplies its payload type. The tag-switching methods (n, t, a, toString) choose
 * behaviour by tag; the other methods ignore it. The font helpers chain as findBestFont or
 * selectBestMatch to pick a candidate, then one of the create methods to load it through a
 * temporary file. The session methods detectForeground and onSessionTick both end in
 * startNewSession on the same tracker payload.
 */
package versioning;

import a0.e_2;

import a3.n_2;

import android.app.ActivityManager;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.i4_2;
import androidx.appcompat.widget.p_2;
import androidx.appcompat.widget.r1_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.gms.internal.ads.az0;
import com.google.android.gms.internal.ads.eh;
import com.google.android.gms.internal.ads.s41;
import com.google.android.gms.internal.ads.zg;
import com.google.android.gms.internal.measurement.m7_2;
import com.google.android.gms.internal.measurement.p9_2;

import e3.d0_2;
import e3.t_2;
import e3.u;
import e3.x_2;
import e3.z_2;

import e5.k_2;

import f0.f_2;

import g.y0_2;
import g.z0_2;

import g0.h_2;

import g5.j_2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import l.m_2;
import l.o_2;

import l3.i_2;

import o0.a1_2;
import o0.b0_2;
import o0.c0_2;
import o0.g2_2;
import o0.i0_2;
import o0.j2_2;
import o0.w_2;

import o4.l_2;

import parcels.q_2;

import s4.e0_2;

import y2.g_2;

import y5.c1_2;
import y5.e2_2;
import y5.k1_2;
import y5.s1_2;
import y5.s3_2;
import y5.z2_2;

public class MultiTypeHolder implements r1_2, i4_2, m_2, w_2, androidx.activity.result.b_2, g_2, s3.a_2, e3.c_2, u, d0_2, i_2, s41, j_2 {

    public static volatile MultiTypeHolder instance;
    /**
     * Chosen per constructor: 7, 6, 9, 17 and 11 are fixed below, while the two generic
     * constructors take the tag from the caller.
     */
    public final int type;
    public final Object value;

    public MultiTypeHolder(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Tag 5 gets a ConcurrentHashMap, the map createTypeface writes into. Tag 10 gets a HashMap.
     * Every other tag gets a HashSet, the kind of payload getUnmodifiableSet and
     * VersionInfo.describe cast to.
     */
    public MultiTypeHolder(int n) {
        this.type = n;
        if (n != 5) {
            switch (n) {
                default: {
                    this.value = new HashSet();
                    return;
                }
                case 10:
            }
            this.value = new HashMap();
            return;
        }
        this.value = new ConcurrentHashMap();
    }

    public MultiTypeHolder(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.type = 7;
        // Picks one payload implementation on API level 25 and above and a different one below it,
        // passing the same three arguments to both.
        this.value = Build.VERSION.SDK_INT >= 25 ? new r0.e_2(uri, clipDescription, uri2) : new g.d_2(uri, clipDescription, uri2, 5, 0);
    }

    public MultiTypeHolder(View view) {
        this.type = 6;
        // API level 30 and above uses the implementation backed by c0_2; older levels use b0_2
        // instead.
        if (Build.VERSION.SDK_INT >= 30) {
            this.value = new c0_2(view);
            return;
        }
        this.value = new b0_2(view);
    }

    public MultiTypeHolder(WindowInsetsController windowInsetsController) {
        this.type = 6;
        this.value = new c0_2(windowInsetsController);
    }

    public MultiTypeHolder(TextView textView) {
        this.type = 9;
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.value = new c1.i_2(textView);
    }

    public MultiTypeHolder(Object object) {
        this.type = 17;
        this.value = new c3.f_2(this);
    }

    public MultiTypeHolder(r8.d_2 source) {
        this.type = 11;
        this.value = (com.google.android.gms.internal.play_billing.e_2) source.D;
    }

    /**
     * Picks the closest font file for style n, loads it through the shared loader, and caches it
     * under a key built from resources, id, name and style. It then reads the typeface's native
     * pointer by reflection and, when that pointer is nonzero, records fontInfo under it in the
     * payload map. This needs a tag-5 instance, whose payload is a ConcurrentHashMap.
     */
    public Typeface createTypeface(Context context, f_2 fontInfo, Resources resources, int n) {
        r8.d_2 styleAccessor = new r8.d_2(6, this);
        f0.g_2 fontFile = (f0.g_2) selectBestMatch(fontInfo.a, n, styleAccessor);
        // An empty candidate array makes selectBestMatch return null, so no typeface is created.
        if (fontFile == null) {
            return null;
        }
        int resourceId = fontFile.f;
        String fileName = fontFile.a;
        Typeface typeface = h_2.a.createFromResources(context, resources, resourceId, fileName, n);
        if (typeface != null) {
            // Only successfully created typefaces are cached; a null result skips the cache.
            String cacheKey = h_2.b(resources, resourceId, fileName, 0, n);
            h_2.b.c(cacheKey, typeface);
        }
        long nativeFontPointer;
        if (typeface != null) {
            try {
                // Native pointer of the underlying Typeface object
                Field nativeField = Typeface.class.getDeclaredField("native_instance");
                nativeField.setAccessible(true);
                nativeFontPointer = ((Number) nativeField.get(typeface)).longValue();
            } catch (NoSuchFieldException | IllegalAccessException ex) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", ex);
                // A reflection failure is treated like a missing typeface, so nothing is recorded
                // in the map.
                nativeFontPointer = 0L;
            }
        } else {
            nativeFontPointer = 0L;
        }
        // A zero pointer means no usable native instance, so no map entry is written for it.
        if (nativeFontPointer != 0L) {
            ((ConcurrentHashMap) value).put(nativeFontPointer, fontInfo);
        }
        return typeface;
    }

    @Override
    public final void e(Object object) {
        e0_2.e("Initialized webview successfully for SDKCore.");
        zg flag = eh.C8;
        if ((Boolean) q_2.d.c.a(flag)) {
            y4.b_2 generator = (y4.b_2) value;
            u2.a_2.X(generator.Q, generator.I, "sgs", new Pair<>("sgi_rn", Integer.toString(generator.i0.get())));
            generator.h0.set(true);
        }
    }

    /**
     * Returns null for an empty array. Otherwise it opens the best-matching font's URI through the
     * content resolver and loads it via createFromInputStream. The stream is handed to qb.u.d in
     * the finally block, even when it is still null because opening failed.
     */
    public Typeface createFromFontInfo(Context context, l0.h_2[] info, int n) {
        InputStream stream = null;
        if (info.length < 1) {
            return null;
        }
        l0.h_2 font = this.findBestFont(n, info);
        try {
            stream = context.getContentResolver().openInputStream(font.a);
            return this.createFromInputStream(context, stream);
        } catch (IOException iOException) {
            // A failure to open the font URI yields null rather than propagating.
            return null;
        } finally {
            qb.u.d(stream);
        }
    }

    /**
     * Uses the same weight and italic scoring as createTypeface, with y0_2 supplying each font's
     * weight and italic flag.
     */
    public l0.h_2 findBestFont(int n, l0.h_2[] fonts) {
        return (l0.h_2) selectBestMatch(fonts, n, new y0_2(3, this));
    }

    @Override
    public final boolean i(o_2 menu, MenuItem entry) {
        p_2 listener = ((ActionMenuView) this.value).f0;
        boolean handled = false;
        if (listener != null) {
            y0_2 toolbarCallback = (y0_2) listener;
            Iterator iterator = ((CopyOnWriteArrayList) ((Toolbar) toolbarCallback.D).l0.E).iterator();
            if (iterator.hasNext()) {
                a3.m_2.s(iterator.next());
                throw null;
            }
            i4_2 menuItemClickListener = ((Toolbar) toolbarCallback.D).n0;
            if (menuItemClickListener != null ? ((z0_2) ((MultiTypeHolder) menuItemClickListener).value).b.onMenuItemSelected(0, entry) : false) {
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public final Class b() {
        return InputStream.class;
    }

    /**
     * Handles the billing activity result. It extracts billing's response code from the result
     * intent and forwards it, with the intent extras, to the activity's receiver when one exists.
     * Unless resultCode is -1 (RESULT_OK) and responseCode is 0, it logs both values. It finishes
     * the activity on every path.
     */
    @Override
    public final void j(Object object) {
        ProxyBillingActivity proxyBillingActivity = (ProxyBillingActivity) this.value;
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) object;
        Intent intent = result.D;
        int responseCode = com.google.android.gms.internal.play_billing.q_2.b(intent, "ProxyBillingActivity").b;
        ResultReceiver receiver = proxyBillingActivity.Z;
        if (receiver != null) {
            receiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        int resultCode = result.C;
        if (resultCode != -1 || responseCode != 0) {
            com.google.android.gms.internal.play_billing.q_2.e("ProxyBillingActivity",
                    String.format("External offer dialog finished with resultCode: %s and billing's responseCode: %s",
                    Integer.valueOf(resultCode), Integer.valueOf(responseCode)));
        }
        proxyBillingActivity.finish();
    }

    @Override
    public final void c() {
    }

    /**
     * Copies the stream into a temporary file from qb.u.m and creates the typeface from that path.
     * A missing file, a failed copy or a RuntimeException each yield null.
     */
    public Typeface createFromInputStream(Context context, InputStream inputStream) {
        File file = qb.u.m(context);
        if (file == null) {
            return null;
        }
        try {
            if (!qb.u.g(file, inputStream)) {
                return null;
            }
            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException runtimeException) {
            return null;
        } finally {
            // The temporary file is deleted on every path, including after a successful load.
            file.delete();
        }
    }

    /**
     * Same temp-file approach as createFromInputStream, but qb.u.f fills the file from a resource
     * id; path and style are not consulted.
     */
    public Typeface createFromResources(Context context, Resources resources, int resourceId, String path, int style) {
        File file = qb.u.m(context);
        if (file == null) {
            return null;
        }
        try {
            if (!qb.u.f(file, resources, resourceId)) {
                return null;
            }
            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException runtimeException) {
            return null;
        } finally {
            file.delete();
        }
    }

    @Override
    public final y2.e_2 k(Uri uri) {
        return new y2.a_2((ContentResolver) this.value, uri, 1);
    }

    /**
     * Checks the stored preferences against the current time. When A reports true, it sets flag M,
     * then asks the system for this process's memory state. Importance 100 is ActivityManager's
     * foreground level, and only then is a session started, with includeAib false.
     */
    public final void detectForeground() {
        s3_2 tracker = (s3_2) this.value;
        tracker.q();
        s1_2 preferences = ((e2_2) tracker.C).J;
        e2_2.g(preferences);
        if (preferences.A(System.currentTimeMillis())) {
            s1_2 currentPreferences = ((e2_2) tracker.C).J;
            e2_2.g(currentPreferences);
            currentPreferences.M.a(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == 100) {
                k1_2 logger = ((e2_2) tracker.C).K;
                e2_2.i(logger);
                logger.P.a("Detected application was in foreground");
                this.startNewSession(false, System.currentTimeMillis());
            }
        }
    }

    /**
     * A non-empty overlay id is stored unless flag V9 is on; this happens before the code switch,
     * so it applies even to codes that are otherwise ignored.
     */
    public final void handleOverlayEvent(az0 event) {
        t2.d_2 overlay = (t2.d_2) this.value;
        String overlayId = event.b;
        if (!TextUtils.isEmpty(overlayId)) {
            zg flag = eh.V9;
            if (!(Boolean) q_2.d.c.a(flag)) {
                overlay.C = overlayId;
            }
        }
        int code = event.a;
        String eventName;
        // Three codes map to event names sent through f. Code 8157 clears the stored id, D and E
        // instead. Codes 8160 to 8162 send a failure event whose "error" entry is the code as
        // text, e.g. 8161 gives {"error":"8161"}. Any other code does nothing more.
        switch (code) {
            case 8152:
                eventName = "onLMDOverlayOpened";
                break;
            case 8153:
                eventName = "onLMDOverlayClicked";
                break;
            case 8155:
                eventName = "onLMDOverlayClose";
                break;
            case 8157:
                overlay.C = null;
                overlay.D = null;
                overlay.E = false;
                return;
            case 8160:
            case 8161:
            case 8162: {
                HashMap map = new HashMap<>();
                map.put("error", String.valueOf(code));
                overlay.g("onLMDOverlayFailedToOpen", map);
                return;
            }
            default:
                return;
        }
        overlay.f(eventName);
    }

    @Override
    public final t_2 n(z_2 factory) {
        switch (this.type) {
            case 18:
                return new x_2((Resources) this.value, factory.b(Uri.class, InputStream.class));
            default:
                return new e3.e0_2(this);
        }
    }

    @Override
    public final j2_2 l(View view, j2_2 insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.value;
        if (!n0.b_2.a(coordinatorLayout.P, insets)) {
            coordinatorLayout.P = insets;
            boolean hasSystemInset = insets.e() > 0;
            coordinatorLayout.Q = hasSystemInset;
            coordinatorLayout.setWillNotDraw(!hasSystemInset && coordinatorLayout.getBackground() == null);
            g2_2 insetsImpl = insets.a;
            if (!insetsImpl.m()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int n = 0; n < childCount; n++) {
                    View child = coordinatorLayout.getChildAt(n);
                    WeakHashMap viewProperties = a1_2.a;
                    if (i0_2.b(child) && ((e_2) child.getLayoutParams()).a != null && insetsImpl.m()) {
                        break;
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    // Picks the candidate closest to the requested weight and italic style
    public static Object selectBestMatch(Object[] candidates, int n, g0.p_2 styleAccessor) {
        // Bit 0 of n selects bold (700) over regular (400), and bit 1 requests italic.
        int targetWeight = (n & 1) == 0 ? 400 : 700;
        boolean italic = (n & 2) != 0;
        Object best = null;
        int bestScore = Integer.MAX_VALUE;
        for (Object candidate : candidates) {
            // Weight distance is doubled, so any weight difference outweighs an italic mismatch,
            // which costs 1. For n=3 (target 700, italic), a 700 upright candidate scores 1 and a
            // 600 italic one scores 200, so the first wins.
            int score = Math.abs(styleAccessor.o(candidate) - targetWeight) * 2 + (styleAccessor.p(candidate) == italic ? 0 : 1);
            // The strict comparison keeps the earlier candidate on ties; an empty array returns
            // null.
            if (best == null || bestScore > score) {
                best = candidate;
                bestScore = score;
            }
        }
        return best;
    }

    /**
     * When A reports the stored session expired at timestamp, it sets flag M and, if flag k0 is
     * on, calls x on n(). It always records timestamp in P. It then starts a new session whenever
     * M is set, whether that happened now or earlier.
     */
    public final void onSessionTick(boolean includeAib, long timestamp) {
        s3_2 tracker = (s3_2) this.value;
        tracker.q();
        tracker.u();
        s1_2 preferences = ((e2_2) tracker.C).J;
        e2_2.g(preferences);
        if (preferences.A(timestamp)) {
            s1_2 expiredPreferences = ((e2_2) tracker.C).J;
            e2_2.g(expiredPreferences);
            expiredPreferences.M.a(true);
            p9_2.c();
            if (((e2_2) tracker.C).I.y(null, c1_2.k0)) {
                ((e2_2) tracker.C).n().x();
            }
        }
        s1_2 activityPreferences = ((e2_2) tracker.C).J;
        e2_2.g(activityPreferences);
        activityPreferences.P.d(timestamp);
        s1_2 sessionPreferences = ((e2_2) tracker.C).J;
        e2_2.g(sessionPreferences);
        if (sessionPreferences.M.b()) {
            this.startNewSession(includeAib, timestamp);
        }
    }

    @Override
    public final Object t() {
        // Tag 13 returns the payload as is. Other tags rewind the payload ByteBuffer to position 0
        // so each caller reads from the start; the same buffer object is returned every time.
        switch (this.type) {
            case 13: {
                return this.value;
            }
            default: {
                ByteBuffer buffer = (ByteBuffer) this.value;
                ((Buffer) buffer).position(0);
                return buffer;
            }
        }
    }

    @Override
    public final String toString() {
        // Tag 21 appends the held fragment to the default text; other tags use only the default.
        switch (this.type) {
            case 21:
                return super.toString() + "{fragment=" + (l3.g_2) this.value + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final Object s(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public final void v(o_2 menu) {
        m_2 callback = ((ActionMenuView) this.value).a0;
        if (callback != null) {
            callback.v(menu);
        }
    }

    /**
     * Does nothing unless e() reports true. Otherwise it records timestamp in P, logs the elapsed
     * realtime, and derives the session id as whole seconds, e.g. timestamp 12,345,678 ms gives id
     * 12,345. It sets the id as the "_sid" property and stores it in Q, then clears M. Next it
     * posts an "_s" event carrying "_sid", plus "_aib"=1 when flag b0 is on and includeAib is
     * true. If flag e0 is on and a non-empty referrer is stored, it also posts "_ssr" with that
     * referrer as "_ffr".
     */
    public final void startNewSession(boolean includeAib, long timestamp) {
        s3_2 tracker = (s3_2) this.value;
        tracker.q();
        if (!((e2_2) tracker.C).e()) {
            return;
        }
        s1_2 preferences = ((e2_2) tracker.C).J;
        e2_2.g(preferences);
        preferences.P.d(timestamp);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        k1_2 logger = ((e2_2) tracker.C).K;
        e2_2.i(logger);
        Long elapsed = elapsedRealtime;
        logger.P.b(elapsed, "Session started, time");
        Long sessionId = timestamp / 1000L;
        z2_2 events = ((e2_2) tracker.C).R;
        e2_2.h(events);
        events.G(timestamp, sessionId, "auto", "_sid");
        s1_2 sessionPreferences = ((e2_2) tracker.C).J;
        e2_2.g(sessionPreferences);
        long sessionIdValue = sessionId;
        sessionPreferences.Q.d(sessionIdValue);
        s1_2 statePreferences = ((e2_2) tracker.C).J;
        e2_2.g(statePreferences);
        // Clearing M means onSessionTick will not start another session until M is set again.
        statePreferences.M.a(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        if (((e2_2) tracker.C).I.y(null, c1_2.b0) && includeAib) {
            bundle.putLong("_aib", 1L);
        }
        z2_2 sessionEvents = ((e2_2) tracker.C).R;
        e2_2.h(sessionEvents);
        sessionEvents.y(timestamp, bundle, "auto", "_s");
        m7_2.D.C.a();
        if (((e2_2) tracker.C).I.y(null, c1_2.e0)) {
            s1_2 referrerPreferences = ((e2_2) tracker.C).J;
            e2_2.g(referrerPreferences);
            String referrer = referrerPreferences.V.c();
            if (!TextUtils.isEmpty(referrer)) {
                Bundle referrerBundle = new Bundle();
                referrerBundle.putString("_ffr", referrer);
                z2_2 referrerEvents = ((e2_2) tracker.C).R;
                e2_2.h(referrerEvents);
                referrerEvents.y(timestamp, referrerBundle, "auto", "_ssr");
            }
        }
    }

    @Override
    public final Object a() {
        // Tag 14 builds an n_2 from the E and F fields of its f0.c_2 payload. Every other tag
        // returns a new SHA-256 digest wrapper on each call. A missing SHA-256 provider is
        // rethrown as an unchecked RuntimeException.
        switch (this.type) {
            case 14: {
                f0.c_2 source = (f0.c_2) this.value;
                return new n_2((k_2) source.E, (n0.d_2) source.F);
            }
            default: {
                try {
                    return new c3.j_2(MessageDigest.getInstance("SHA-256"));
                }
                catch (NoSuchAlgorithmException noSuchAlgorithmException) {
                    throw new RuntimeException(noSuchAlgorithmException);
                }
            }
        }
    }

    @Override
    public final void u(Throwable error) {
        l_2.A.g.h("SignalGeneratorImpl.initializeWebViewForSignalCollection", error);
        y4.b_2 generator = (y4.b_2) this.value;
        u2.a_2.X(generator.Q, generator.I, "sgf", new Pair<>("sgf_reason", error.getMessage()),
                new Pair<>("sgi_rn", Integer.toString(generator.i0.get())));
        e0_2.h("Failed to initialize webview for loading SDKCore. ", error);
        zg flag = eh.C8;
        q_2 adFlags = q_2.d;
        if ((Boolean) adFlags.c.a(flag) && !generator.h0.get()) {
            int attempt = generator.i0.getAndIncrement();
            zg maxAttemptsFlag = eh.D8;
            if (attempt < ((Integer) adFlags.c.a(maxAttemptsFlag)).intValue()) {
                generator.Z3();
            }
        }
    }

    /**
     * Returns a read-only view over the payload set, not a copy, so later changes to the set show
     * through it.
     */
    public final Set getUnmodifiableSet() {
        synchronized ((Set) this.value) {
            return Collections.unmodifiableSet((Set) this.value);
        }
    }
}
