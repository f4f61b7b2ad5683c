/*
 * Lets callers supply Android views for co-host, co-guest and battle seats; every parameter and
 * return value is annotated nullable, and the battle methods take no view layer.
 */
package io.trtc.tuikit.atomicxcore.api.view;

import android.view.View;

import annotations.Nullable;

import io.trtc.tuikit.atomicxcore.api.live.SeatInfo;

public interface VideoViewAdapter {
    @Nullable
    View createCoHostView(@Nullable SeatInfo seatInfo, @Nullable ViewLayer viewLayer);

    @Nullable
    View createCoGuestView(@Nullable SeatInfo seatInfo, @Nullable ViewLayer viewLayer);

    @Nullable
    View createBattleView(@Nullable SeatInfo seatInfo);

    @Nullable
    View createBattleContainerView();
}
