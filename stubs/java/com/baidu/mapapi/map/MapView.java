// Stand-in for Baidu Map SDK's com.baidu.mapapi.map.MapView (library not served): a plain View, inflatable from a layout,
// that holds one BaiduMap. It draws a plain background, the markers' icons and the device's location layer where they
// fall on the view; a drag pans the map (status listener: start, change, finish) and a tap on a marker's icon goes to
// the marker click listener. Its status is kept across onSaveInstanceState / onCreate.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;

import java.util.List;

public class MapView extends View {

    private static final String KEY_LAT = "com.baidu.mapapi.map.MapView.lat";
    private static final String KEY_LON = "com.baidu.mapapi.map.MapView.lon";
    private static final String KEY_ZOOM = "com.baidu.mapapi.map.MapView.zoom";
    private static final float DEFAULT_ZOOM = 12f;
    /** Size of the box tapped or drawn for an icon that has no bitmap. */
    private static final int PLAIN_ICON = 40;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BaiduMap map;
    private MapStatus restored;
    private boolean zoomControlsShown = true;
    private boolean paused;
    private boolean destroyed;

    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context) {
        super(context);
        setUp();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    private void setUp() {
        // This background is the only base layer the stub draws: no map tiles are loaded or shown,
        // unlike the Baidu MapView, which renders the street map under its markers.
        setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
    }

    /** Restores the status that onSaveInstanceState kept, if the state holds one. */
    public void onCreate(Context context, Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_LAT)) {
            restored = new MapStatus(new LatLng(savedInstanceState.getDouble(KEY_LAT), savedInstanceState.getDouble(KEY_LON)),
                    savedInstanceState.getFloat(KEY_ZOOM, DEFAULT_ZOOM));
            if (map != null) {
                map.setMapStatus(MapStatusUpdateFactory.newMapStatus(restored));
            }
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (outState == null || map == null) {
            return;
        }
        MapStatus status = map.getMapStatus();
        outState.putDouble(KEY_LAT, status.target.latitude);
        outState.putDouble(KEY_LON, status.target.longitude);
        outState.putFloat(KEY_ZOOM, status.zoom);
    }

    public void onResume() {
        paused = false;
        invalidate();
    }

    public void onPause() {
        // Only sets the flag, which onDraw and onTouchEvent never check, so drawing and touch
        // handling go on while paused; the Baidu view stops rendering the map in onPause.
        paused = true;
    }

    public void onDestroy() {
        destroyed = true;
        if (map != null) {
            map.destroy();
        }
    }

    /** Kept as set; the stand-in draws no zoom buttons. */
    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    /** The map of this view; a new map is centred on Beijing (the stand-in's default position) at zoom 12. */
    public BaiduMap getMap() {
        if (map == null) {
            MapStatus initial = restored != null ? restored
                    : new MapStatus(new LatLng(Places.DEFAULT_LAT, Places.DEFAULT_LON), DEFAULT_ZOOM);
            map = new BaiduMap(this, initial);
        }
        return map;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (map == null || destroyed) {
            return;
        }
        Projection projection = map.getProjection();
        for (Marker marker : map.getMarkers()) {
            Point p = projection.toScreenLocation(marker.position);
            Bitmap icon = marker.icon == null ? null : marker.icon.resolve(getResources());
            if (icon != null) {
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), paint);
            } else {
                paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
                canvas.drawCircle(p.x, p.y - PLAIN_ICON / 2f, PLAIN_ICON / 2f, paint);
            }
        }
        MyLocationData data = map.getLocationData();
        if (map.isMyLocationEnabled() && data != null) {
            Point p = projection.toScreenLocation(new LatLng(data.latitude, data.longitude));
            if (data.accuracy > 0) {
                paint.setColor(Color.argb(0x40, 0x1E, 0x88, 0xE5));
                canvas.drawCircle(p.x, p.y, (float) (data.accuracy / projection.metresPerPixel()), paint);
            }
            MyLocationConfiguration configuration = map.getLocationConfiguration();
            Bitmap icon = configuration == null || configuration.customMarker == null ? null
                    : configuration.customMarker.resolve(getResources());
            if (icon != null) {
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight() / 2f, paint);
            } else {
                paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
                canvas.drawCircle(p.x, p.y, 8f * getResources().getDisplayMetrics().density, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map == null || destroyed || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        // Only one-finger drags and taps are handled here: the Baidu view's pinch zoom, double-tap
        // zoom and rotation are absent, so the zoom changes only through setMapStatus or
        // animateMapStatus.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY)
                        > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    map.gestureStart();
                }
                if (dragging) {
                    float dx = event.getX() - lastX;
                    float dy = event.getY() - lastY;
                    map.gestureMove(map.getProjection().fromScreen(getWidth() / 2.0 - dx, getHeight() / 2.0 - dy));
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    map.gestureEnd();
                } else {
                    Marker marker = markerAt(event.getX(), event.getY());
                    if (marker == null || !map.clickMarker(marker)) {
                        performClick();
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    map.gestureEnd();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** The topmost marker whose icon covers the point (icons hang above their position, centred on it). */
    private Marker markerAt(float x, float y) {
        Projection projection = map.getProjection();
        List<Marker> markers = map.getMarkers();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            Point p = projection.toScreenLocation(marker.position);
            Bitmap icon = marker.icon == null ? null : marker.icon.resolve(getResources());
            int w = icon != null ? icon.getWidth() : PLAIN_ICON;
            int h = icon != null ? icon.getHeight() : PLAIN_ICON;
            if (x >= p.x - w / 2f && x <= p.x + w / 2f && y >= p.y - h && y <= p.y) {
                return marker;
            }
        }
        return null;
    }
}
