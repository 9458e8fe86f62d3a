// Stand-in for Google Maps' MapView (com.google.android.gms.maps): a plain view holding one
// GoogleMap. It draws the map's lines and markers on a blank ground, drags move the camera and taps
// go to the markers.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.RoundCap;

public class MapView extends FrameLayout {
    private final GoogleMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, (AttributeSet) null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        map = new GoogleMap(this);
    }

    public MapView(Context context, GoogleMapOptions options) {
        this(context);
    }

    /** The callback gets the map on the main thread once the view is attached. */
    public void getMapAsync(OnMapReadyCallback callback) {
        post(() -> callback.onMapReady(map));
    }

    /**
     * One finger only: drags pan the camera and a still release taps, with none of the pinch or
     * double-tap zoom, rotation, tilt or fling of the real map.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY)
                        < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    return true;
                }
                if (!dragging) {
                    dragging = true;
                    map.startMove(GoogleMap.REASON_GESTURE);
                }
                map.panBy(lastX - event.getX(), lastY - event.getY());
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.idle();
                } else {
                    map.tap(event.getX(), event.getY());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(232, 236, 224));
        Projection projection = map.getProjection();
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline line : map.getPolylines()) {
            Path path = new Path();
            for (LatLng place : line.getPoints()) {
                Point point = projection.toScreenLocation(place);
                if (path.isEmpty()) {
                    path.moveTo(point.x, point.y);
                } else {
                    path.lineTo(point.x, point.y);
                }
            }
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            paint.setStrokeJoin(line.getJointType() == JointType.ROUND ? Paint.Join.ROUND
                    : line.getJointType() == JointType.BEVEL ? Paint.Join.BEVEL : Paint.Join.MITER);
            // Both ends take the start cap's shape, and any cap but a round one is drawn butt; the
            // real map draws end caps and square caps too.
            paint.setStrokeCap(line.getStartCap() instanceof RoundCap ? Paint.Cap.ROUND : Paint.Cap.BUTT);
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(211, 47, 47));
        float density = getResources().getDisplayMetrics().density;
        for (Marker marker : map.getMarkers()) {
            Point point = projection.toScreenLocation(marker.getPosition());
            Drawable icon = marker.getIcon() == null ? null : marker.getIcon().getDrawable(getContext());
            if (icon == null) {
                // A marker with no icon is a plain red dot set above its point, not the real map's
                // pin.
                canvas.drawCircle(point.x, point.y - 12 * density, 10 * density, paint);
                continue;
            }
            int width = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : Math.round(24 * density);
            int height = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : Math.round(24 * density);
            int left = Math.round(point.x - marker.anchorU * width);
            int top = Math.round(point.y - marker.anchorV * height);
            icon.setBounds(left, top, left + width, top + height);
            icon.draw(canvas);
        }
    }
}
