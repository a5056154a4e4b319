/*
 * Creates a new plain Engine each time the system asks, one for each wallpaper instance shown.
 */
package com.lorvaria.cleaner.widget.wallpaper;

import android.service.wallpaper.WallpaperService;

/** The app's live wallpaper (plain here: an engine that draws nothing of its own). */
public class ResetWallpaperService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }
}
