package com.sytetor.mobile.jwofocused.util

import android.content.Context
import android.media.MediaPlayer
import com.sytetor.mobile.jwofocused.R

class SoundManager(private val context: Context) {

    private var splashSound: MediaPlayer? = null
    private val splashSoundId = R.raw.splash

    init {
        preloadSounds()
    }

    /**
     * Pre-loads the splash sound when the manager is created.
     */
    private fun preloadSounds() {
        // create() returns null on failure; playSplashSound() then silently does nothing.
        splashSound = MediaPlayer.create(context, splashSoundId)
    }

    /**
     * Plays the splash sound.
     */
    fun playSplashSound() {
        playSoundEffect(splashSound)
    }

    /**
     * Plays the given sound, restarting it if it is already playing.
     * @param mediaPlayer The MediaPlayer instance corresponding to the desired sound.
     */
    private fun playSoundEffect(mediaPlayer: MediaPlayer?) {
        mediaPlayer?.let {
            // If the sound is already playing (e.g., rapid button presses),
            // stop and prepare it again before starting.
            if (it.isPlaying) {
                it.stop()
                // After stop() the player must be prepared again before start() is allowed.
                it.prepare()
            }
            it.start()
        }
    }

    /**
     * Releases all resources.
     */
    fun release() {
        splashSound?.release()
        // Nulling makes later play calls no-ops instead of touching a released player.
        splashSound = null
    }
}
