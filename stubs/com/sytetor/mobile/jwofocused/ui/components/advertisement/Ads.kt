// Stand-in for the ad network's banner, native and interstitial ads: no ad service runs here, so each
// slot shows a plain labelled placeholder and the interstitial closes at once.
package com.sytetor.mobile.jwofocused.ui.components.advertisement

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sytetor.mobile.jwofocused.R

@Composable
fun AdmobBanner(modifier: Modifier = Modifier) = AdPlaceholder(modifier.height(50.dp))

@Composable
fun AdBanner(modifier: Modifier = Modifier) = AdPlaceholder(modifier.height(50.dp))

@Composable
fun NativeAd(modifier: Modifier = Modifier) = AdPlaceholder(modifier.height(80.dp))

@Composable
private fun AdPlaceholder(modifier: Modifier) {
    Box(modifier.background(MaterialTheme.colorScheme.tertiary), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.ad_label), color = MaterialTheme.colorScheme.onPrimary)
    }
}

object InterstitialAd {
    /** No ad is ever loaded, so the dismissal comes at once. */
    fun showAd(activity: Activity, onDismissed: () -> Unit) = onDismissed()
}
