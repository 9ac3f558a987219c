/*
 * Holds eight untyped fields whose meaning depends on which of six constructors built the object,
 * and each method casts them back to what its matching constructor stored. The first constructor
 * builds a chain of two da_2.n steps and keeps the result in b, and methods a, b and c pass b on
 * to further da_2 calls. The (Context, p4_2, y8_2, z_2) constructor backs a render flow. zznt
 * posts a timeout and may start loading HTML, then whichever of zze or cancel runs first flips the
 * flag in h, reports once through d and removes the timeout. The other constructors only store
 * values.
 */
package android.support.v4.media;

import adsession.SessionPartner;
import adsession.SessionResource;
import adsession.SessionType;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.webkit.WebView;

import androidx.appcompat.widget.s_2;

import com.google.android.gms.ads.internal.gmsg.zzab;
import com.google.android.gms.ads.internal.gmsg.zzv;
import com.google.android.gms.ads.internal.zzbc;
import com.google.android.gms.ads.internal.zzbv;
import com.google.android.gms.ads.internal.zzw;
import com.google.android.gms.internal.ads.b7_2;
import com.google.android.gms.internal.ads.da_2;
import com.google.android.gms.internal.ads.f0_2;
import com.google.android.gms.internal.ads.fn;
import com.google.android.gms.internal.ads.g7_2;
import com.google.android.gms.internal.ads.h7_2;
import com.google.android.gms.internal.ads.k2_2;
import com.google.android.gms.internal.ads.k5_2;
import com.google.android.gms.internal.ads.k7_2;
import com.google.android.gms.internal.ads.kj;
import com.google.android.gms.internal.ads.l1_2;
import com.google.android.gms.internal.ads.la_2;
import com.google.android.gms.internal.ads.mu;
import com.google.android.gms.internal.ads.o4_2;
import com.google.android.gms.internal.ads.p0_2;
import com.google.android.gms.internal.ads.p1_2;
import com.google.android.gms.internal.ads.p4_2;
import com.google.android.gms.internal.ads.p7_2;
import com.google.android.gms.internal.ads.qp;
import com.google.android.gms.internal.ads.s9;
import com.google.android.gms.internal.ads.sp;
import com.google.android.gms.internal.ads.t0_2;
import com.google.android.gms.internal.ads.u;
import com.google.android.gms.internal.ads.v0_2;
import com.google.android.gms.internal.ads.v5_2;
import com.google.android.gms.internal.ads.y8_2;
import com.google.android.gms.internal.ads.z_2;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.material.datepicker.k_2;
import com.stevenclift.scradio.R;

import info.ExtraInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import styles.Styleables;

import threads.ThreadChecks;

public class d_2 implements v5_2, s9, p0_2 {

	/**
	 * Field roles differ per constructor; in the render constructor a is the listener, c the web
	 * view, d the request, e the current response, f the posted timeout and h the once-only flag.
	 */
	public Object a;
	public Object g;
	public Object b;
	public Object c;
	public Object d;
	public Object e;
	public Object f;
	public Object h;

	public d_2(Context context, zzbc manager, String id, kj settings, b7_2 options) {
		da_2.v0("Webview loading for native ads.");
		this.e = context;
		this.g = manager;
		this.h = settings;
		this.f = options;
		this.a = id;
		zzbv.zzel();
		Context storedContext = (Context) this.e;
		b7_2 storedOptions = (b7_2) this.f;
		qp flag = sp.V1;
		String flagValue = (String) fn.e().a(flag);
		kj storedSettings = (kj) this.h;
		zzw dependencies = ((zzbc) this.g).zzbi();
		p7_2 loader = da_2.n(new g7_2((Object) null), new la_2(storedContext, dependencies, storedOptions, storedSettings, flagValue), k7_2.a);
		this.c = new zzab((Context) this.e);
		this.d = new f0_2(manager, id);
		// The first chain's result feeds a second step with mu(this, 1); b holds the result, so a,
		// b and c only work on objects built by this constructor, and other constructors make
		// their casts fail.
		p7_2 ready = da_2.n(loader, new mu(this, 1), k7_2.b);
		this.b = ready;
		da_2.D(ready, "WebViewNativeAdsUtil.constructor");
	}

	/**
	 * Plain value holder; note the letters do not follow argument order past d: fourth goes to e,
	 * fifth to f, sixth to g, extra to h.
	 */
	public d_2(String first, String second, ArrayList items, String third, String fourth, String fifth, String sixth, ExtraInfo extra) {
		this.a = first;
		this.b = second;
		this.c = items;
		this.d = third;
		this.e = fourth;
		this.f = fifth;
		this.g = sixth;
		this.h = extra;
	}

	public d_2(Context context, p4_2 request, y8_2 webView, z_2 listener) {
		g = new Object();
		// Starts true so that exactly one of cancel or zze gets past getAndSet(false) and reports.
		h = new AtomicBoolean(true);
		b = context;
		d = request;
		// The response starts as request.b; d may later replace it with a new p1_2 carrying a
		// different code.
		e = request.b;
		c = webView;
		a = listener;
	}

	public d_2(Context context, String name, String data) {
		this.c = new Object();
		this.e = new p7_2();
		// Each k2_2 gets this object plus its own index 0, 1 or 2.
		this.f = new k2_2(this, 0);
		this.g = new k2_2(this, 1);
		this.h = new k2_2(this, 2);
		this.b = context;
		this.d = data;
		this.a = name;
	}

	public d_2(SessionPartner partner, WebView webView, String content, List<SessionResource> resources, SessionType type) {
		d = new ArrayList<>();
		e = new HashMap<>();

		b = partner;
		c = webView;
		a = content;
		h = type;
		// A null resource list leaves both the list d and the map e empty.
		if (resources != null) {
			((List<SessionResource>) d).addAll(resources);
			for (SessionResource resource : resources) {
				// Every resource gets a fresh random key, so the same resource listed twice ends
				// up under two keys.
				String key = UUID.randomUUID().toString();
				((Map<String, SessionResource>) e).put(key, resource);
			}
		}
		g = "";
		f = "";
	}

	public d_2(Context context) {
		TypedArray array = context.obtainStyledAttributes(com.bumptech.glide.c_2.d0(context, R.attr.materialCalendarStyle, k_2.class.getCanonicalName()).data, Styleables.MATERIAL_CALENDAR);
		// Style attribute indexes 3, 1, 2, 4, 8, 7 and 9 go to fields a, g, b, c, d, e and f;
		// index 6 is a color list whose default color sets the Paint in h.
		a = s_2.b(context, array.getResourceId(3, 0));
		g = s_2.b(context, array.getResourceId(1, 0));
		b = s_2.b(context, array.getResourceId(2, 0));
		c = s_2.b(context, array.getResourceId(4, 0));
		ColorStateList colors = m3_2.c(context, array, 6);
		d = s_2.b(context, array.getResourceId(8, 0));
		e = s_2.b(context, array.getResourceId(7, 0));
		f = s_2.b(context, array.getResourceId(9, 0));
		Paint paint = new Paint();
		h = paint;
		paint.setColor(colors.getDefaultColor());
		// Recycled only after every read, since a TypedArray must not be read after recycle.
		array.recycle();
	}

	public final void a(String name, zzv handler) {
		da_2.B((h7_2) b, new v0_2(name, handler, 0), k7_2.a);
	}

	public final void b(String name, zzv handler) {
		// Identical to a except for the final 1 given to v0_2 instead of 0.
		da_2.B((h7_2) b, new v0_2(name, handler, 1), k7_2.a);
	}

	public final p7_2 c(JSONObject json) {
		return da_2.n((h7_2) b, new t0_2(this, json, 0), k7_2.a);
	}

	@Override
	public void cancel() {
		// Only the first of cancel or zze proceeds; later calls of either do nothing.
		if (((AtomicBoolean) h).getAndSet(false)) {
			((y8_2) c).stopLoading();
			zzbv.zzem();
			y8_2 webView = (y8_2) c;
			if (webView != null) {
				webView.onPause();
			}
			// Reports with code -1, which d stores into a fresh response.
			d(-1);
			k5_2.h.removeCallbacks((Runnable) f);
		}
	}

	/**
	 * Code -2 keeps the current response; any other code replaces it with a p1_2 holding that code
	 * and the old response's l. For example, zze(true) calls d(-2), zze(false) calls d(0), and
	 * cancel calls d(-1).
	 */
	public void d(int i) {
		if (i != -2) {
			e = new p1_2(i, ((p1_2) e).l);
		}
		((y8_2) c).k2();
		z_2 listener = (z_2) a;
		p4_2 request = (p4_2) d;
		l1_2 adRequest = request.a;
		p1_2 response = (p1_2) e;
		// Builds the result from the request, the web view, the response fields and the code i,
		// then hands it to the listener.
		listener.zzb(new o4_2(adRequest.c, (y8_2) c, response.e, i, response.g, response.k, response.m, response.l, adRequest.i, response.i, null, null, null, null, null, request.d, request.f, response.o, response.p, request.h, null, response.D, response.E, response.F, response.G, null, response.K, response.O, request.i, request.b.S, request.j, request.b.U, response.V, request.b.W));
	}

	@Override
	public final Object zznt() {
		u timeout;
		// The check message states this must run on the UI thread.
		ThreadChecks.checkMainThread("Webview render task needs to be called on UI thread.");
		timeout = new u(this, 0);
		f = timeout;
		// The delay comes from the sp.A1 flag read as a Long; the runnable is kept in f so zze or
		// cancel can remove it.
		k5_2.h.postDelayed(timeout, ((Long) fn.e().a(sp.A1)).longValue());
		// HTML is loaded only when the current response code is -2; otherwise nothing loads, but
		// the timeout is still posted.
		if (((p1_2) e).f == -2) {
			((y8_2) c).h1().x(this);
			da_2.p0("Loading HTML in WebView.");
			y8_2 webView = (y8_2) c;
			p1_2 response = (p1_2) e;
			webView.O1(response.c, response.d);
		}
		return null;
	}

	@Override
	public final void zze(boolean succeeded) {
		da_2.p0("WebView finished loading.");
		if (((AtomicBoolean) h).getAndSet(false)) {
			// Success maps to -2, which keeps the response, and failure maps to 0.
			d(succeeded ? -2 : 0);
			k5_2.h.removeCallbacks((Runnable) f);
		}
	}
}
