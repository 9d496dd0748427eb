/*
 * Receives Bluetooth adapter-state, bond-state and pairing-request broadcasts, logs each
 * recognised state through BluetoothPrinter.log, and forwards it to the BluetoothPrinter passed to
 * the constructor. Adapter changes go to onAdapterStateChanged. Bond changes and pairing requests
 * go to onBondStateChanged with the device taken from the intent.
 */
package app.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class AdapterStateReceiver extends BroadcastReceiver {

	/**
	 * The printer that recognised states are forwarded to. It is public and not final, so it can
	 * be replaced after construction.
	 */
	public BluetoothPrinter printer;
	
	public AdapterStateReceiver(BluetoothPrinter printer) {
		super();
		this.printer = printer;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {		
		// Action names are compared ignoring case, and an intent matching none of the three
		// actions is ignored.
		if(intent.getAction().equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED)) {
			// -1 is the fallback when the extra is missing; no case matches it, so it reaches
			// default and nothing happens.
			int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
			switch(state) {
			case BluetoothAdapter.STATE_ON:
				BluetoothPrinter.log.debug("BluetoothAdapter.STATE_ON");
				printer.onAdapterStateChanged(state);
				break;
			case BluetoothAdapter.STATE_TURNING_ON:
				BluetoothPrinter.log.debug("BluetoothAdapter.STATE_TURNING_ON");
				printer.onAdapterStateChanged(state);
				break;
			// STATE_OFF is only logged; unlike the other three adapter states it is not passed to
			// onAdapterStateChanged.
			case BluetoothAdapter.STATE_OFF:
				BluetoothPrinter.log.debug("BluetoothAdapter.STATE_OFF");
				break;
			case BluetoothAdapter.STATE_TURNING_OFF:
				BluetoothPrinter.log.debug("BluetoothAdapter.STATE_TURNING_OFF");
				printer.onAdapterStateChanged(state);
				break;
			default:
				break;
			}
		}
		else if(intent.getAction().equalsIgnoreCase(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
			BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
			// Each of the three bond states is logged with the device and forwarded with its own
			// value; any other value, including the -1 fallback, is dropped.
			switch(state) {
			case BluetoothDevice.BOND_NONE:
				BluetoothPrinter.log.debug("BluetoothDevice.BOND_NONE " + device.toString());
				printer.onBondStateChanged(device, state);
				break;
			case BluetoothDevice.BOND_BONDING:
				BluetoothPrinter.log.debug("BluetoothDevice.BOND_BONDING " + device.toString());
				printer.onBondStateChanged(device, state);
				break;
			case BluetoothDevice.BOND_BONDED:
				BluetoothPrinter.log.debug("BluetoothDevice.BOND_BONDED " + device.toString());
				printer.onBondStateChanged(device, state);
				break;
			default:
				break;
			}
		}
		else if(intent.getAction().equalsIgnoreCase(BluetoothDevice.ACTION_PAIRING_REQUEST)) {
			BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			BluetoothPrinter.log.debug("BluetoothDevice.ACTION_PAIRING_REQUEST " + device.toString());
			// pairing request is reported with a pseudo bond state
			printer.onBondStateChanged(device, 10000);
		}
	}/*public onReceive*/

}/*class AdapterStateReceiver*/
