/*
 * Static helpers for audio playback setup. They build notification channels at high importance and
 * set a channel's description and sound. They also build audio focus requests that ask for full,
 * permanent gain, and release a focus request through the AudioManager.
 */
package app.quran.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public abstract class AudioUtils {
    public static NotificationChannel createAudioChannel(String channelId) {
        return new NotificationChannel(channelId, "Audio", NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createNotificationChannel(String channelId, String channelName) {
        return new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void abandonAudioFocus(AudioManager manager, AudioFocusRequest request) {
        manager.abandonAudioFocusRequest(request);
    }

    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder() {
        // AUDIOFOCUS_GAIN asks for focus of unknown duration, so other audio apps are told to
        // stop, not just to duck.
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
    }

    public static AudioFocusRequest.Builder setDelayedFocusGain(AudioFocusRequest.Builder builder) {
        // With delayed gain accepted, the system can answer a request with a delayed result and
        // grant focus later, instead of failing outright.
        return builder.setAcceptsDelayedFocusGain(true);
    }

    public static void setChannelDescription(NotificationChannel channel) {
        // The description is a fixed string, so it is the same whichever channel ID it is applied
        // to.
        channel.setDescription("Channel Al Qur'an MP3");
    }

    public static void setChannelSound(NotificationChannel channel, AudioAttributes audioAttributes) {
        // Passing a null sound URI makes notifications on this channel silent; the attributes are
        // passed along with it.
        channel.setSound(null, audioAttributes);
    }
}
