// Stand-in for MXVideo (not served by Maven Central): only the members this app calls.
package com.mx.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.mx.video.beans.MXPlaySource;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A VideoView under a poster and a play button. Play starts the source (and stops any other
 * player); a tap on the video pauses or resumes it; the corner button moves the player onto the
 * whole window and back.
 */
public class MXVideo extends FrameLayout {
    private static final Set<MXVideo> PLAYERS = Collections.newSetFromMap(new WeakHashMap<>());
    private static MXVideo fullScreen;
    private final VideoView video;
    private final ImageView poster, play;
    private MXPlaySource source;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    public MXVideo(Context context) {
        this(context, null);
    }

    public MXVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        video = new VideoView(context);
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        poster = new ImageView(context);
        poster.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(poster, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        play = new ImageView(context);
        play.setImageResource(android.R.drawable.ic_media_play);
        addView(play, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        ImageView full = new ImageView(context);
        full.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(full, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        play.setOnClickListener(v -> startPlay());
        video.setOnClickListener(v -> {
            if (video.isPlaying()) video.pause();
            else video.start();
            play.setVisibility(video.isPlaying() ? GONE : VISIBLE);
        });
        video.setOnCompletionListener(mp -> stopPlay());
        full.setOnClickListener(v -> {
            if (fullScreen == this) gotoNormalScreen();
            else gotoFullScreen();
        });
        PLAYERS.add(this);
    }

    public static boolean isFullScreen() {
        return fullScreen != null;
    }

    public static void gotoNormalScreen() {
        MXVideo player = fullScreen;
        if (player == null) return;
        fullScreen = null;
        ((ViewGroup) player.getParent()).removeView(player);
        player.normalParent.addView(player, player.normalIndex, player.normalParams);
    }

    public static void releaseAll() {
        gotoNormalScreen();
        for (MXVideo player : PLAYERS.toArray(new MXVideo[0])) player.stopPlay();
    }

    private void gotoFullScreen() {
        gotoNormalScreen();
        Context c = getContext();
        while (!(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        ((ViewGroup) ((Activity) c).getWindow().getDecorView()).addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullScreen = this;
    }

    public ImageView getPosterImageView() {
        return poster;
    }

    public void setSource(MXPlaySource source) {
        stopPlay();
        this.source = source;
    }

    private void startPlay() {
        if (source == null) return;
        for (MXVideo player : PLAYERS.toArray(new MXVideo[0])) if (player != this) player.stopPlay();
        video.setVideoURI(source.getPlayUri());
        video.start();
        poster.setVisibility(GONE);
        play.setVisibility(GONE);
    }

    public void stopPlay() {
        video.stopPlayback();
        poster.setVisibility(VISIBLE);
        play.setVisibility(VISIBLE);
    }
}
