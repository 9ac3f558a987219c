/*
 * Bundles one of seven jobs behind a single Callable: the constructor chosen fixes an int mode and
 * the payload it acts on, and call() switches on that mode. Mode 0 reads telephony and
 * connectivity state into a NetworkSnapshot. Modes 1 to 3 build fixed JSON or item-list results,
 * mode 4 runs a deferred action, and mode 5 wraps a data source's state. Any other mode parses an
 * RSS-style XML string into a Feed. That path walks the pull-parser events once and tracks whether
 * it is inside a channel, image or item to decide where each text value goes.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import data.DataSource;
import device.DeviceUtils;
import feed.Feed;
import feed.FeedImage;
import feed.FeedItem;
import model.StateSnapshot;
import platform.ApiLevel;
import services.ServiceHub;
import text.TextCharsets;
import text.TextCompare;
import text.TextOps;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * mode is final and set only by the constructors, but payload is public and mutable, so replacing
 * it with an object of another type makes the cast in call() throw ClassCastException.
 */
public final class CallableTask implements Callable {
    public final int mode;
    public Object payload;

    public CallableTask(NetworkStateSource source) {
        this.mode = 0;
        this.payload = source;
    }

    public CallableTask(ItemSource itemSource) {
        this.mode = 1;
        this.payload = itemSource;
    }

    /**
     * The marker argument is never read; its type only selects this overload, giving mode 2
     * instead of 1.
     */
    public CallableTask(ItemSource itemSource, android.support.v4.media.a_2 marker) {
        this.mode = 2;
        this.payload = itemSource;
    }

    /**
     * The marker argument is never read; its type only selects this overload, giving mode 3.
     */
    public CallableTask(ItemSource itemSource, android.support.v4.media.b_2 marker) {
        this.mode = 3;
        this.payload = itemSource;
    }

    public CallableTask(DeferredAction action) {
        this.mode = 4;
        this.payload = action;
    }

    public CallableTask(DataSource dataSource) {
        this.mode = 5;
        this.payload = dataSource;
    }

    /**
     * Any mode other than 0 to 5 falls to the default branch, so mode 6 selects XML parsing; the
     * string must be non-null because call() invokes getBytes on it.
     */
    public CallableTask(String xml) {
        this.mode = 6;
        this.payload = xml;
    }

    @Override
    public Object call() throws IOException, XmlPullParserException, TaskException {
        switch (this.mode) {
            case 0: {
                NetworkStateSource source = (NetworkStateSource) this.payload;
                // The system service is looked up by its plain string name, and the cast assumes
                // the context returns a TelephonyManager.
                TelephonyManager telephonyManager = (TelephonyManager) source.context.getSystemService("phone");
                String networkOperator = telephonyManager.getNetworkOperator();
                // On recent API levels a flag can force networkType to 0 instead of querying the
                // telephony manager; on older levels the query always runs.
                int networkType = ApiLevel.isRecent() ? Registry.instance.flags.get(Flags.SKIP_NETWORK_TYPE).booleanValue() ? 0 : telephonyManager.getNetworkType() : telephonyManager.getNetworkType();
                int phoneType = telephonyManager.getPhoneType();
                DeviceUtils deviceUtils = ServiceHub.instance.deviceUtils;
                // The defaults record why no data was read: without the permission connectionType
                // stays -2 and detailedState -1, and with the permission but no active network
                // connectionType becomes -1 while detailedState stays -1.
                int detailedState = -1;
                int connectionType = -2;
                boolean metered = false;
                // Connectivity fields are read only when ACCESS_NETWORK_STATE is held; otherwise
                // the defaults above are returned.
                if (DeviceUtils.hasPermission(source.context, "android.permission.ACCESS_NETWORK_STATE")) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) source.context.getSystemService("connectivity");
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null) {
                        connectionType = activeNetworkInfo.getType();
                        // Stores the ordinal of the DetailedState enum, so the number depends on
                        // that enum's declaration order.
                        detailedState = activeNetworkInfo.getDetailedState().ordinal();
                    } else {
                        connectionType = -1;
                    }
                    // The metered flag is read even when there is no active network.
                    metered = connectivityManager.isActiveNetworkMetered();
                }
                return new NetworkSnapshot(networkOperator, connectionType, networkType, phoneType, metered, detailedState);
            }
            case 1:
                // Modes 1 and 2 ignore the payload and differ only in the int passed with an empty
                // JSONObject.
                return new JsonResult(new JSONObject(), 0);
            case 2:
                return new JsonResult(new JSONObject(), 1);
            case 3:
                // Mode 3 wraps the item source's items as a raw List.
                return new ItemListResult((List) ((ItemSource) this.payload).items);
            case 4:
                ((DeferredAction) this.payload).perform();
                return null;
            case 5: {
                DataSource dataSource = (DataSource) this.payload;
                // Mode 5 wraps the data source's current state in a new StateSnapshot.
                return new StateSnapshot(dataSource.state);
            }
            default: {
                String xml = (String) this.payload;
                ArrayList<FeedItem> items = new ArrayList<>();
                // This working item collects fields until the closing item tag; it is then stored
                // and replaced, so values never leak from one item into the next.
                FeedItem item = new FeedItem(null, null, null, null, null, null, null, null, null, null, null, null, null, 8191);
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                // Namespace processing is off, so prefixed names such as dc:creator and
                // media:thumbnail are matched as literal strings that include the prefix.
                factory.setNamespaceAware(false);
                XmlPullParser parser = factory.newPullParser();
                byte[] bytes = xml.getBytes(TextCharsets.DEFAULT);
                parser.setInput(new InputStreamReader(new ByteArrayInputStream(bytes)));
                int eventType = parser.getEventType();
                // These channel-level values stay null if the feed lacks the element, and a later
                // element of the same name overwrites an earlier one.
                FeedImage image = null;
                String channelTitle = null;
                String channelLink = null;
                String channelDescription = null;
                String lastBuildDate = null;
                String updatePeriod = null;
                // htmlImage holds the img src found in the current item's description or
                // content:encoded, and it is used only if the item ends up with no explicit image.
                String htmlImage = null;
                // The flags are plain booleans, not a stack, so nesting is tracked only one level
                // deep; inChannel and inImage are cleared by their end tags, and inItem by the
                // item end tag.
                boolean inChannel = false;
                boolean inImage = false;
                boolean inItem = false;
                // Pull-parser event codes are 1 END_DOCUMENT, 2 START_TAG, 3 END_TAG and 4 TEXT.
                // Each pass handles one event and advances with next() at the bottom, except in
                // the pubDate branch.
                while (eventType != 1) {
                    if (eventType == 2) {
                        if (TextCompare.sameText(parser.getName(), "channel", true)) {
                            inChannel = true;
                        } else if (TextCompare.sameText(parser.getName(), "item", true)) {
                            inItem = true;
                        } else if (TextCompare.sameText(parser.getName(), "image", true)) {
                            // Each image start tag creates a new FeedImage, so a second image
                            // element replaces the first.
                            image = new FeedImage(null, null, null, null, 15);
                            inImage = true;
                        } else if (TextCompare.sameText(parser.getName(), "title", true)) {
                            if (inChannel) {
                                if (inImage) {
                                    if (image != null) {
                                        // nextText reads the element's text and leaves the parser
                                        // on its end tag, so the later name checks in this pass
                                        // see the same name and match nothing else.
                                        String text = parser.nextText();
                                        image.title = TextOps.trim(text).toString();
                                    }
                                } else {
                                    String text = parser.nextText();
                                    CharSequence trimmed = TextOps.trim(text);
                                    if (inItem) {
                                        item.title = trimmed.toString();
                                    } else {
                                        channelTitle = trimmed.toString();
                                    }
                                }
                            }
                        } else if (TextCompare.sameText(parser.getName(), "link", true)) {
                            if (inChannel) {
                                if (inImage) {
                                    if (image != null) {
                                        String text = parser.nextText();
                                        image.link = TextOps.trim(text).toString();
                                    }
                                } else {
                                    String text = parser.nextText();
                                    CharSequence trimmed = TextOps.trim(text);
                                    if (inItem) {
                                        item.link = trimmed.toString();
                                    } else {
                                        channelLink = trimmed.toString();
                                    }
                                }
                            }
                        } else if (TextCompare.sameText(parser.getName(), "dc:creator", true) && inItem) {
                            String text = parser.nextText();
                            item.author = TextOps.trim(text).toString();
                        }
                        // This check and the media chain below are separate if statements rather
                        // than else branches, so they run after the chain above on every start
                        // tag.
                        if (TextCompare.sameText(parser.getName(), "category", true) && inItem) {
                            String text = parser.nextText();
                            String category = TextOps.trim(text).toString();
                            item.categories.add(category);
                        }
                        // media:thumbnail and media:content overwrite item.image every time, while
                        // an image enclosure fills it only when empty, so a thumbnail or media
                        // content beats an image enclosure in either order.
                        if (TextCompare.sameText(parser.getName(), "media:thumbnail", true)) {
                            if (inItem) {
                                item.image = parser.getAttributeValue(null, "url");
                            }
                        } else {
                            if (TextCompare.sameText(parser.getName(), "media:content", true)) {
                                if (inItem) {
                                    item.image = parser.getAttributeValue(null, "url");
                                }
                            } else {
                                if (TextCompare.sameText(parser.getName(), "url", true) && inImage) {
                                    if (image != null) {
                                        String text = parser.nextText();
                                        image.url = TextOps.trim(text).toString();
                                    }
                                } else {
                                    // Enclosures are routed by their type attribute: a type
                                    // containing image fills the image, otherwise audio or video
                                    // is set, each keeping only the first such enclosure. An
                                    // enclosure with no type, or with any other type, is ignored.
                                    if (TextCompare.sameText(parser.getName(), "enclosure", true) && inItem) {
                                        String attributeValue = parser.getAttributeValue(null, "type");
                                        if (attributeValue == null || !TextOps.includes(attributeValue, "image", false, 2)) {
                                            if (attributeValue != null && TextOps.includes(attributeValue, "audio", false, 2)) {
                                                if (item.audio == null) {
                                                    item.audio = parser.getAttributeValue(null, "url");
                                                }
                                            } else if (attributeValue != null && TextOps.includes(attributeValue, "video", false, 2)) {
                                                if (item.video == null) {
                                                    item.video = parser.getAttributeValue(null, "url");
                                                }
                                            }
                                        } else if (item.image == null) {
                                            item.image = parser.getAttributeValue(null, "url");
                                        }
                                    } else if (TextCompare.sameText(parser.getName(), "source", true)) {
                                        if (inItem) {
                                            // The url attribute must be read before nextText,
                                            // because attributes are only available while the
                                            // parser sits on the start tag.
                                            String sourceUrl = parser.getAttributeValue(null, "url");
                                            item.sourceName = parser.nextText();
                                            item.sourceUrl = sourceUrl;
                                        }
                                    } else if (TextCompare.sameText(parser.getName(), "description", true)) {
                                        // Inside an item, description fills item.description;
                                        // outside items it goes to the image or to the channel. A
                                        // description outside any channel is ignored.
                                        if (inChannel) {
                                            if (!inItem) {
                                                if (inImage) {
                                                    if (image != null) {
                                                        String text = parser.nextText();
                                                        image.description = TextOps.trim(text).toString();
                                                    }
                                                } else {
                                                    String text = parser.nextText();
                                                    channelDescription = TextOps.trim(text).toString();
                                                }
                                            } else {
                                                String text = parser.nextText();
                                                String description = TextOps.trim(text).toString();
                                                item.description = description;
                                                // The first <img> source in the HTML serves as a fallback image for the item
                                                Matcher matcher = Pattern.compile("(<img .*?>)").matcher(description);
                                                if (matcher.find()) {
                                                    String imgTag = matcher.group(1);
                                                    Matcher srcMatcher = Pattern.compile("src\\s*=\\s*\"(.+?)\"").matcher(imgTag);
                                                    String src;
                                                    if (srcMatcher.find() && (src = srcMatcher.group(1)) != null) {
                                                        htmlImage = TextOps.trim(src).toString();
                                                    } else {
                                                        // Each description resets htmlImage, so only the
                                                        // latest description or content:encoded decides the
                                                        // fallback.
                                                        htmlImage = null;
                                                    }
                                                } else {
                                                    htmlImage = null;
                                                }
                                            }
                                        }
                                    } else if (TextCompare.sameText(parser.getName(), "content:encoded", true)) {
                                        if (inItem) {
                                            String text = parser.nextText();
                                            String content = TextOps.trim(text).toString();
                                            item.content = content;
                                            // The first <img> source in the HTML serves as a fallback image for the item
                                            Matcher matcher = Pattern.compile("(<img .*?>)").matcher(content);
                                            if (matcher.find()) {
                                                String imgTag = matcher.group(1);
                                                Matcher srcMatcher = Pattern.compile("src\\s*=\\s*\"(.+?)\"").matcher(imgTag);
                                                String src;
                                                if (srcMatcher.find() && (src = srcMatcher.group(1)) != null) {
                                                    htmlImage = TextOps.trim(src).toString();
                                                } else {
                                                    htmlImage = null;
                                                }
                                            } else {
                                                htmlImage = null;
                                            }
                                        }
                                    } else if (TextCompare.sameText(parser.getName(), "pubDate", true)) {
                                        if (inItem) {
                                            // pubDate advances the parser itself and reads the
                                            // text only if the next event is TEXT; an empty
                                            // pubDate element leaves item.pubDate unset.
                                            if ((eventType = parser.next()) == 4) {
                                                String text = parser.getText();
                                                item.pubDate = TextOps.trim(text).toString();
                                            }
                                            // continue skips the next() at the loop bottom because
                                            // eventType already holds the event after the start
                                            // tag; that event, usually the pubDate end tag, is
                                            // handled on the next pass.
                                            continue;
                                        }
                                    } else if (TextCompare.sameText(parser.getName(), "time", true)) {
                                        if (inItem) {
                                            // Unlike the other fields, the time text is stored
                                            // without trimming.
                                            item.pubDate = parser.nextText();
                                        }
                                    } else if (TextCompare.sameText(parser.getName(), "guid", true)) {
                                        if (inItem) {
                                            String text = parser.nextText();
                                            item.guid = TextOps.trim(text).toString();
                                        }
                                    } else if (TextCompare.sameText(parser.getName(), "lastBuildDate", true)) {
                                        if (inChannel) {
                                            String text = parser.nextText();
                                            lastBuildDate = TextOps.trim(text).toString();
                                        }
                                    } else if (TextCompare.sameText(parser.getName(), "sy:updatePeriod", true) && inChannel) {
                                        String text = parser.nextText();
                                        updatePeriod = TextOps.trim(text).toString();
                                    }
                                }
                            }
                        }
                    } else if (eventType == 3 && TextCompare.sameText(parser.getName(), "item", true)) {
                        // At the item end tag, the HTML fallback image is applied only if no
                        // thumbnail, media content or image enclosure was set, and the item is
                        // stored even when it lay outside any channel.
                        if (item.image == null) {
                            item.image = htmlImage;
                        }
                        items.add(item);
                        // A fresh item and a cleared htmlImage keep the next item from inheriting
                        // this one's fields.
                        item = new FeedItem(null, null, null, null, null, null, null, null, null, null, null, null, null, 8191);
                        htmlImage = null;
                        inItem = false;
                    } else {
                        // The channel and image end tags only clear their flags; all other end
                        // tags are ignored.
                        if (eventType == 3 && TextCompare.sameText(parser.getName(), "channel", true)) {
                            inChannel = false;
                        } else {
                            if (eventType == 3 && TextCompare.sameText(parser.getName(), "image", true)) {
                                inImage = false;
                            }
                        }
                    }
                    eventType = parser.next();
                }
                // Items are returned in document order, and channel fields that were never seen
                // remain null.
                return new Feed(channelTitle, channelLink, channelDescription, image, lastBuildDate, updatePeriod, items);
            }
        }
    }
}
