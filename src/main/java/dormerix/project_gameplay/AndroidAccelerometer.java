/*
 * One shared listener for the accelerometer. init finds the sensor and zeroes the reading, and
 * onResume and onPause register and unregister it. Between those two calls, each sensor event
 * overwrites x, y and z.
 */
package dormerix.project_gameplay;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Keeps the accelerometer's last reading while the activity is resumed.
 */
public class AndroidAccelerometer implements SensorEventListener {
	private static final AndroidAccelerometer instance = new AndroidAccelerometer();

	private SensorManager sensorManager;
	private Sensor sensor;
	public float x, y, z;

	public static AndroidAccelerometer getInstance() {
		return instance;
	}

	public void init(Context context) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// Zero until the first event arrives, so steering reads no tilt before then.
		x = y = z = 0;
	}

	public void onResume() {
		// init must run first, because sensorManager is null before it.
		sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
	}

	public void onPause() {
		sensorManager.unregisterListener(this);
	}

	public void onSensorChanged(SensorEvent event) {
		x = event.values[0];
		y = event.values[1];
		z = event.values[2];
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
