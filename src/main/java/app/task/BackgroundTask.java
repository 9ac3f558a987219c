package app.task;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.google.android.gms.internal.measurement.v4_2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import billing.BillingLogger;
import billing.BillingServiceProxy;
import feed.Feed;
import feed.FeedImage;
import feed.FeedItem;
import holder.ResponseHolder;
import lock.LockOwner;
import processing.Processor;
import text.StringHelpers;
import text.TextCharsets;
import util.Checks;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Runs one of several background jobs chosen by kind: a billing support probe (0), a processor
 * drain (1), a view snapshot (2), wrapping a response holder (3), waiting on a lock owner (4), or
 * parsing an RSS-style XML string (any other value). The payload's runtime type must match the
 * kind, because call() casts it without checking.
 */
public final class BackgroundTask implements Callable {
   /**
    * Selects the branch in call(). Values 1 and 4 both go through runProcessing(), which treats 1
    * as a Processor and every other value as a LockOwner.
    */
   public final int kind;
   public final Object payload;

   public BackgroundTask(Object payload, int kind) {
      this.kind = kind;
      this.payload = payload;
   }

   /**
    * Kind 5 has no case of its own in call(), so it lands in the default branch, which parses the
    * payload as XML.
    */
   public BackgroundTask(String xml) {
      this.kind = 5;
      this.payload = xml;
   }

   /**
    * The view is held through a WeakReference, so a queued task does not keep it from being
    * collected; call() then returns an empty string.
    */
   public BackgroundTask(View view) {
      this.kind = 2;
      this.payload = new WeakReference<>(view);
   }

   // Blocks until the lock owner's monitor is free.
   private void waitForLock() {
      synchronized ((LockOwner) this.payload) {
      }
   }

   /**
    * Kind 1 drains the Processor while holding its monitor, so no other thread that syncs on it
    * can change handle or count during the check. Every other kind only waits for the LockOwner's
    * monitor.
    */
   public final void runProcessing() throws IOException {
      switch (this.kind) {
      case 1:
         Processor processor = (Processor) this.payload;
         synchronized (processor) {
            // A null handle makes this a no-op: nothing is drained and count stays unchanged.
            if (processor.handle != null) {
               processor.drain();
               // finish() runs only once isFinished() reports true after the drain, and count is
               // reset to 0 in the same locked section.
               if (processor.isFinished()) {
                  processor.finish();
                  processor.count = 0;
               }
            }
         }
         return;
      default:
         this.waitForLock();
         return;
      }
   }

   /**
    * Returns the parsed Feed for the XML kind, the encoded snapshot string for kind 2, a new v4_2
    * for kind 3, and null for kinds 0, 1 and 4. Billing failures are recorded on the client state,
    * while XML and I/O failures are thrown to the caller.
    */
   @Override
   public final Object call() throws IOException, XmlPullParserException {
      switch (this.kind) {
      case 0: {
         BillingSetup setup = (BillingSetup) this.payload;
         // The empty block waits until whoever holds setup.lock releases it before probing the
         // service.
         synchronized (setup.lock) {
         }

         Bundle bundle;
         if (!TextUtils.isEmpty(null)) {
            bundle = new Bundle();
            bundle.putString("accountName", null);
         } else {
            bundle = null;
         }

         // Starts nonzero, so if the first service call throws, the failure result is still
         // delivered below.
         int response = 3;
         try {
            String packageName = setup.client.context.getPackageName();

            // Find the highest API version that supports subscriptions.
            int subsVersion = 17;
            // Probes versions from 17 down to 3 and stops at the first reply of 0. For example, if
            // versions 17 to 10 reply nonzero and 9 replies 0, subsVersion ends at 9. If no
            // version replies 0, it is forced to 0 so the check below reads as unsupported.
            while (true) {
               if (subsVersion < 3) {
                  subsVersion = 0;
                  break;
               }
               // With no bundle, the request is marshalled by hand as version, package name and
               // type, then sent through transact. The reply's first int is read as the result,
               // and the parcel is recycled after reading.
               if (bundle == null) {
                  BillingServiceProxy service = (BillingServiceProxy) setup.client.service;
                  Parcel request = service.obtainParcel();
                  request.writeInt(subsVersion);
                  request.writeString(packageName);
                  request.writeString("subs");
                  Parcel reply = service.transact(request, 1);
                  int readInt = reply.readInt();
                  reply.recycle();
                  response = readInt;
               } else {
                  response = ((BillingServiceProxy) setup.client.service).isBillingSupportedExtra(subsVersion, packageName, "subs", bundle);
               }
               if (response == 0) {
                  break;
               }
               subsVersion--;
            }

            // Subscriptions count as supported only when a version from 3 to 17 answered 0.
            setup.client.subscriptionsSupported = subsVersion >= 3;
            if (subsVersion < 3) {
               BillingLogger.info("BillingClient", "In-app billing API does not support subscription on this device.");
            }

            // Find the highest API version that supports in-app purchases.
            for (int inappVersion = 17; inappVersion >= 3; --inappVersion) {
               if (bundle == null) {
                  BillingServiceProxy service = (BillingServiceProxy) setup.client.service;
                  Parcel request = service.obtainParcel();
                  request.writeInt(inappVersion);
                  request.writeString(packageName);
                  request.writeString("inapp");
                  Parcel reply = service.transact(request, 1);
                  int readInt = reply.readInt();
                  reply.recycle();
                  response = readInt;
               } else {
                  response = ((BillingServiceProxy) setup.client.service).isBillingSupportedExtra(inappVersion, packageName, "inapp", bundle);
               }
               // apiVersion is written only on success. If no version from 17 down to 3 replies 0,
               // it keeps whatever value the client already held.
               if (response == 0) {
                  setup.client.apiVersion = inappVersion;
                  break;
               }
            }

            // Each flag is true when apiVersion reaches its threshold. For example, apiVersion 15
            // sets V15, V14, V10, V9 and V6 to true and V16 and V17 to false.
            BillingConnection client = setup.client;
            int apiVersion = client.apiVersion;
            client.supportsV17 = apiVersion >= 17;
            client.supportsV16 = apiVersion >= 16;
            client.supportsV15 = apiVersion >= 15;
            client.supportsV14 = apiVersion >= 14;
            client.supportsV10 = apiVersion >= 10;
            client.supportsV9 = apiVersion >= 9;
            client.supportsV6 = apiVersion >= 6;
            if (apiVersion < 3) {
               BillingLogger.warn("BillingClient", "In-app billing API version 3 is not supported on this device.");
            }

            // At this point response is the reply of the last in-app probe. It is 0 only if some
            // in-app version succeeded, and the subscription result plays no part here.
            if (response == 0) {
               setup.client.connectionState = 2;
            } else {
               setup.client.connectionState = 0;
               setup.client.service = null;
            }
         } catch (Exception e) {
            // Any exception thrown by a probe, including one from the subscription loop, drops the
            // service reference and resets the state. The nonzero or stale response then leads to
            // the failure result below.
            BillingLogger.warnWithException("BillingClient", "Exception while checking if billing is supported; try to reconnect", e);
            setup.client.connectionState = 0;
            setup.client.service = null;
         }

         // The callback fires exactly once per call, on the success and failure paths alike,
         // including after an exception.
         if (response == 0) {
            setup.deliverResult(SetupResults.success);
         } else {
            setup.deliverResult(SetupResults.failure);
         }
         return null;
      }
      case 1:
         this.runProcessing();
         return null;
      case 2: {
         // If the view was collected, or if it has not been laid out and so has a zero width or
         // height, the result is an empty string and no bitmap is drawn.
         View view = (View) ((WeakReference) this.payload).get();
         String encoded;
         if (view != null && view.getWidth() != 0 && view.getHeight() != 0) {
            // RGB_565 uses 2 bytes per pixel with no alpha. A 1080x1920 view therefore needs about
            // 4,147,200 bytes before compression.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
            view.draw(new Canvas(bitmap));
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Quality 10 gives a small, low-fidelity JPEG. The bytes are then Base64-encoded with
            // flag 2, which the check message below names as NO_WRAP, so the string has no line
            // breaks.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 10, stream);
            encoded = Base64.encodeToString(stream.toByteArray(), 2);
            Checks.checkNotNullValue(encoded, "encodeToString(outputStream.toByteArray(), Base64.NO_WRAP)");
         } else {
            encoded = "";
         }

         return encoded;
      }
      case 3:
         return new v4_2(((ResponseHolder) this.payload).data);
      case 4:
         this.runProcessing();
         return null;
      default: {
         String xml = (String) this.payload;
         Checks.checkParameter(xml, "xml");
         // A single FeedItem collects fields until its closing item tag. Writes to it are gated on
         // inItem, so channel-level tags outside an item never touch it.
         ArrayList items = new ArrayList<>();
         FeedItem item = new FeedItem();
         XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
         Checks.checkNotNull(factory, "factory");
         // With namespaces off, prefixed tags keep their literal names, such as "dc:creator" or
         // "media:content", which is what the matches() calls below compare against.
         factory.setNamespaceAware(false);
         XmlPullParser parser = factory.newPullParser();
         // The string is encoded with TextCharsets.defaultCharset and read back through an
         // InputStreamReader that does not name a charset.
         byte[] bytes = xml.getBytes(TextCharsets.defaultCharset);
         Checks.checkNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
         parser.setInput(new InputStreamReader(new ByteArrayInputStream(bytes)));
         int eventType = parser.getEventType();
         String title = null;
         String link = null;
         String description = null;
         FeedImage image = null;
         String lastBuildDate = null;
         String updatePeriod = null;
         // Image found in the item's description or content, used when the item has no explicit image.
         String fallbackImage = null;
         // These flags track nesting, and the precedence decides which object gets each tag. For
         // title and link the order is image, then item, then channel. For description it is item,
         // then image, then channel. Outside a channel, title, link and description are ignored.
         boolean inChannel = false;
         boolean inImage = false;
         boolean inItem = false;

         // The loop runs until END_DOCUMENT (1). Start tags (2) fill fields, and end tags (3)
         // close items, channels and images.
         while (eventType != 1) {
            if (eventType == 2) {
               if (StringHelpers.matches(parser.getName(), "channel")) {
                  inChannel = true;
               } else if (StringHelpers.matches(parser.getName(), "item")) {
                  inItem = true;
               } else if (StringHelpers.matches(parser.getName(), "image")) {
                  // A new FeedImage replaces any earlier one, so only the last image element
                  // survives in the result.
                  image = new FeedImage();
                  inImage = true;
               } else if (StringHelpers.matches(parser.getName(), "title")) {
                  if (inChannel) {
                     if (inImage) {
                        if (image != null) {
                           String text = parser.nextText();
                           Checks.checkNotNull(text, "xmlPullParser.nextText()");
                           image.a = StringHelpers.trim(text).toString();
                        }
                     } else if (inItem) {
                        String text = parser.nextText();
                        Checks.checkNotNull(text, "xmlPullParser.nextText()");
                        item.b = StringHelpers.trim(text).toString();
                     } else {
                        String text = parser.nextText();
                        Checks.checkNotNull(text, "xmlPullParser.nextText()");
                        title = StringHelpers.trim(text).toString();
                     }
                  }
               } else if (StringHelpers.matches(parser.getName(), "link")) {
                  if (inChannel) {
                     if (inImage) {
                        if (image != null) {
                           String text = parser.nextText();
                           Checks.checkNotNull(text, "xmlPullParser.nextText()");
                           image.c = StringHelpers.trim(text).toString();
                        }
                     } else if (inItem) {
                        String text = parser.nextText();
                        Checks.checkNotNull(text, "xmlPullParser.nextText()");
                        item.d = StringHelpers.trim(text).toString();
                     } else {
                        String text = parser.nextText();
                        Checks.checkNotNull(text, "xmlPullParser.nextText()");
                        link = StringHelpers.trim(text).toString();
                     }
                  }
               } else if (StringHelpers.matches(parser.getName(), "dc:creator")) {
                  if (inItem) {
                     String text = parser.nextText();
                     Checks.checkNotNull(text, "xmlPullParser.nextText()");
                     item.c = StringHelpers.trim(text).toString();
                  }
               } else if (StringHelpers.matches(parser.getName(), "category")) {
                  if (inItem) {
                     String text = parser.nextText();
                     Checks.checkNotNull(text, "xmlPullParser.nextText()");
                     String category = StringHelpers.trim(text).toString();
                     Checks.checkParameter(category, "category");
                     item.m.add(category);
                  }
               } else if (StringHelpers.matches(parser.getName(), "media:thumbnail")) {
                  if (inItem) {
                     // media:thumbnail and media:content overwrite this field each time, so the
                     // last such tag in an item wins.
                     item.h = parser.getAttributeValue(null, "url");
                  }
               } else if (StringHelpers.matches(parser.getName(), "media:content")) {
                  if (inItem) {
                     item.h = parser.getAttributeValue(null, "url");
                  }
               } else if (StringHelpers.matches(parser.getName(), "url")) {
                  if (inImage && image != null) {
                     String text = parser.nextText();
                     Checks.checkNotNull(text, "xmlPullParser.nextText()");
                     image.b = StringHelpers.trim(text).toString();
                  }
               } else if (StringHelpers.matches(parser.getName(), "enclosure")) {
                  // Enclosures are sorted by a case-insensitive match on their type attribute.
                  // Each target field is filled only while it is still null, so the first image,
                  // audio or video enclosure wins, and an earlier media tag keeps priority over an
                  // image enclosure.
                  if (inItem) {
                     String type = parser.getAttributeValue(null, "type");
                     if (type != null && StringHelpers.contains(type, "image", false)) {
                        if (item.h == null) {
                           item.h = parser.getAttributeValue(null, "url");
                        }
                     } else if (type != null && StringHelpers.contains(type, "audio", false)) {
                        if (item.i == null) {
                           item.i = parser.getAttributeValue(null, "url");
                        }
                     } else if (type != null && StringHelpers.contains(type, "video", false)
                           && item.j == null) {
                        item.j = parser.getAttributeValue(null, "url");
                     }
                  }
               } else if (StringHelpers.matches(parser.getName(), "source")) {
                  if (inItem) {
                     // The url attribute must be read before nextText(), because nextText() moves
                     // the parser past the start tag where attributes are available.
                     String sourceUrl = parser.getAttributeValue(null, "url");
                     item.k = parser.nextText();
                     item.l = sourceUrl;
                  }
               } else if (StringHelpers.matches(parser.getName(), "description")) {
                  if (inChannel) {
                     if (inItem) {
                        String text = parser.nextText();
                        Checks.checkNotNull(text, "description");
                        item.f = StringHelpers.trim(text).toString();
                        // The description is searched for an image to use as a fallback. A later
                        // content:encoded in the same item replaces that fallback.
                        fallbackImage = Checks.findImageUrl(text);
                     } else if (inImage) {
                        if (image != null) {
                           String text = parser.nextText();
                           Checks.checkNotNull(text, "xmlPullParser.nextText()");
                           image.d = StringHelpers.trim(text).toString();
                        }
                     } else {
                        String text = parser.nextText();
                        Checks.checkNotNull(text, "xmlPullParser.nextText()");
                        description = StringHelpers.trim(text).toString();
                     }
                  }
               } else if (StringHelpers.matches(parser.getName(), "content:encoded")) {
                  if (inItem) {
                     String text = parser.nextText();
                     Checks.checkNotNull(text, "xmlPullParser.nextText()");
                     item.g = StringHelpers.trim(text).toString();
                     fallbackImage = Checks.findImageUrl(item.g);
                  }
               } else if (StringHelpers.matches(parser.getName(), "pubDate")) {
                  if (inItem) {
                     // next() is used instead of nextText() here. For an empty pubDate the next
                     // event is the end tag, which the loop then handles at the top, and the date
                     // field is left unset.
                     eventType = parser.next();
                     if (eventType == 4) {
                        String text = parser.getText();
                        Checks.checkNotNull(text, "xmlPullParser.text");
                        item.e = StringHelpers.trim(text).toString();
                     }
                     // The parser has already advanced, so the next() below is skipped.
                     continue;
                  }
               } else if (StringHelpers.matches(parser.getName(), "time")) {
                  if (inItem) {
                     item.e = parser.nextText();
                  }
               } else if (StringHelpers.matches(parser.getName(), "guid")) {
                  if (inItem) {
                     String text = parser.nextText();
                     Checks.checkNotNull(text, "xmlPullParser.nextText()");
                     item.a = StringHelpers.trim(text).toString();
                  }
               } else if (StringHelpers.matches(parser.getName(), "lastBuildDate")) {
                  if (inChannel) {
                     String text = parser.nextText();
                     Checks.checkNotNull(text, "xmlPullParser.nextText()");
                     lastBuildDate = StringHelpers.trim(text).toString();
                  }
               } else if (StringHelpers.matches(parser.getName(), "sy:updatePeriod") && inChannel) {
                  String text = parser.nextText();
                  Checks.checkNotNull(text, "xmlPullParser.nextText()");
                  updatePeriod = StringHelpers.trim(text).toString();
               }
            } else if (eventType == 3 && StringHelpers.matches(parser.getName(), "item")) {
               // A media tag or image enclosure takes priority. Only when neither set the field
               // does the image found in the description or content fill it.
               if (item.h == null) {
                  item.h = fallbackImage;
               }
               // The finished item is stored and a fresh one is started, with the fallback cleared
               // so it cannot carry over into the next item.
               items.add(item);
               item = new FeedItem();
               fallbackImage = null;
               inItem = false;
            } else if (eventType == 3 && StringHelpers.matches(parser.getName(), "channel")) {
               inChannel = false;
            } else if (eventType == 3 && StringHelpers.matches(parser.getName(), "image")) {
               inImage = false;
            }

            eventType = parser.next();
         }

         // Channel fields that never appeared stay null, and a feed with no closing item tags
         // returns an empty item list.
         return new Feed(title, link, description, image, lastBuildDate, updatePeriod, items);
      }
      }
   }
}
