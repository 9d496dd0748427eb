/*
 * Defines the contract for a printer connection, together with the enums for print status,
 * connection, adapter, transfer and progress states and the listener that receives them.
 * PrinterUtils lists paired Bluetooth devices, optionally filtered by a name list, and wraps each
 * one in a PrinterAddress. It also supplies a Printer through BluetoothPrinter.getInstance().
 * PrinterNfcInfo is built from the first NDEF record of an NFC intent and can be turned into a
 * PrinterAddress for connecting.
 */
package app.printer;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.util.MutableInt;
import app.util.StringUtils;
import bluetooth.BluetoothUtils;

public interface Printer {

   enum PrintStatus {
		OK,
		IsPrinting,
		IsRotating,
		VolTooLow,
		VolTooHigh,
		TphNotFound,
		TphTooHot,
		TphTooCold,
		TphOpened,
		CoverOpened,
		No_Paper,
		No_Ribbon,
		Unmatched_Ribbon,
		Usedup_Ribbon,
		Usedup_Ribbon2,
		Cancelled,
		Disconnected,
		Timeout,
		Other
	}

	/**
	 * Each state carries a group: 0 for Disconnected, 1 for Connecting, and 2 for Connected,
	 * Connected2, Printing and Working, so callers can test group() instead of listing states.
	 */
	enum ConnectionState {
		Connecting(1),
		Connected(2),
		Connected2(2),
		Printing(2),
		Working(2),
		Disconnected(0);

		private final int mGroup;

		ConnectionState(int group) {
			this.mGroup = group;
		}

		public final int group() {
			return mGroup;
		}
	}

   enum AdapterState {
		AdapterEnabling,
		AdapterEnabled,
		AdapterDisabled,
		DeviceBonding,
		DeviceBonded,
		DeviceUnbonded
	}

   enum DataTransferState {
		Connected,
		StartCopy,
		DataEnded,
		Success,
		Failed;
	}

   interface PrinterMarker {
	}

	enum ProgressState {
		Start,
		Success, Success2, Failed, Cancelled, Timeout,
		Info,
	}

	/**
	 * Callbacks for discovery, adapter progress, per-device print progress and connection state
	 * changes; progressState is typed as Object.
	 */
	interface PrinterListener {
		void onPrinterDiscovery(PrinterAddress device, PrinterNfcInfo extras);
		void onProgressInfo(AdapterState progress, Object msg);
      void onPrintProgress(PrinterAddress device, Object progressState, DataTransferState extra, Object msg);
		void onStateChange(PrinterAddress device, ConnectionState state);
	}

   abstract class PrinterUtils {
	   public static List listPairedPrinters() {
		   return listPrinters(null);
	   }

	   /**
	    * If the split name list is null or empty, every paired device is returned; otherwise a
	    * device is kept only when some listed name matches, ignoring case, either its full name or
	    * its name after stripSuffix. If getPairedDevices returns null, the result is an empty
	    * list.
	    */
	   public static List listPrinters(String devicesNameList) {
		   // Init the "names" BT devices list from the list.
		   List<String> names = StringUtils.splitUnique(devicesNameList);

		   Set<BluetoothDevice> pairedDevices = BluetoothUtils.getPairedDevices();

		   List<PrinterAddress> printers = new ArrayList<>();

		   if (pairedDevices != null) {
			   for (BluetoothDevice device : pairedDevices) {
				   if (names != null && names.size() > 0) { // check if in the list of names.
					   String devName = BluetoothUtils.stripSuffix(device.getName());
					   boolean matched = false;
					   for (String pn : names) { // match the name without suffix or the full name.
						   if (pn.equalsIgnoreCase(devName) || pn.equalsIgnoreCase(device.getName())) {
							   matched = true;
							   break;
						   }
					   }
					   if (!matched) continue; // skip
				   }

				   // The connection type is derived from the device name alone.
				   printers.add(new PrinterAddress(device.getName(), BluetoothUtils.getAddress(device), BluetoothUtils.getDeviceKindForName(device.getName())));
			   }
		   }
		   return printers;
	   }

	   /**
	    * Returns whichever device the set's iterator yields first, or null when there are no
	    * paired devices or the set is null.
	    */
	   public static PrinterAddress getFirstPrinter() {
		   // Directly try to get the first device from the list.
		   Set<BluetoothDevice> pairedDevices = BluetoothUtils.getPairedDevices();
		   if (pairedDevices != null && pairedDevices.size() > 0) {
			   for (BluetoothDevice device : pairedDevices) { // get dev info.
				   return(new PrinterAddress(device.getName(), BluetoothUtils.getAddress(device), BluetoothUtils.getDeviceKindForName(device.getName())));
			   }
		   }
		   return null;
	   }

	   // Get the printer instance.
	   public static Printer createPrinter() {
		   return BluetoothPrinter.getInstance();
	   }

	}

   enum ConnectionType {
		SPP, BLE, DUAL, // Bluetooth
		WiFi;

      /**
       * SPP, BLE and DUAL count as Bluetooth; WiFi and null do not.
       */
      public static boolean isBluetooth(ConnectionType ct) {
		   if (ct == null)
			   return false;
		   switch(ct) {
			   case SPP:
			   case BLE:
			   case DUAL:
				   return true;

			   default:
				   return false;
		   }
	   }
	}

   /**
    * An immutable address value; clone therefore gives a shallow field copy, and the catch does
    * not run because the class implements Cloneable.
    */
   class PrinterAddress implements Cloneable {
		public final String macAddress;
		public final ConnectionType addressType;
		public final String shownName;

		public PrinterAddress(String macAddress, ConnectionType addressType) {
			this(null, macAddress, addressType);
		}

		public PrinterAddress(String shownDevName, String macAddress, ConnectionType addressType) {
			this.macAddress = macAddress;
			this.addressType = addressType;
			this.shownName = shownDevName;
		}

		public PrinterAddress(PrinterAddress other, String alsoMacAddress) {
			// Copy with new mac address.
			this(other.shownName, alsoMacAddress, other.addressType);
		}

		@Override
		public PrinterAddress clone() {
			try {
				return (PrinterAddress)super.clone();
			} catch(CloneNotSupportedException e) {
				e.printStackTrace();
				return null;
			}
		}

		/**
		 * Compares against macAddress, not shownName, ignoring case; null or empty input never
		 * matches.
		 */
		public boolean matchesName(String name) {
			if(TextUtils.isEmpty(name))
				return false;
			return name.equalsIgnoreCase(macAddress);
		}

		public boolean hasMacAddress() {
			return !TextUtils.isEmpty(macAddress);
		}

		/**
		 * A String is compared with the MAC address; another PrinterAddress is equal when it has
		 * the same addressType and a MAC that matches ignoring case. shownName is ignored. Two
		 * addresses with empty MACs match only if they are the same instance.
		 */
		@Override
		public boolean equals(Object obj) {
			if(this == obj)
				return true;

			if(obj == null)
				return false;

			try {
				if (obj instanceof String) {
					return 	matchesName((String)obj);
				} else
				if (obj instanceof PrinterAddress) {
					PrinterAddress other = (PrinterAddress)obj;
					if(this.addressType != other.addressType) {
						return false;
					}

					if(!matchesName(other.macAddress))
						return false;
					return true;
				}
			} catch(Exception e) {
				e.printStackTrace();
			}

			return false;
		}

		@Override
		public String toString() {
			return "PrinterAddress [shownName=" + shownName +
					", macAddress=" + macAddress +
					", addressType=" + addressType +
					"]";
		}
	}

	class PrinterNfcInfo implements Cloneable {
		public final int deviceType;
		public final String deviceName;
		public final String deviceVersion;
		public final String softwareVersion;
		public final String deviceAddress;
		public final int deviceAddrType;
		public final int deviceDPI;
		public final int deviceWidth;
		public final String manufacturer;
		public final String seriesName;
		public final String devIntName;
		public final int peripheralFlags;
		public final int hardwareFlags;
		public final int softwareFlags;

		public PrinterNfcInfo(int deviceType, String deviceName, String deviceVersion,
							  String softwareVersion, String deviceAddress, int deviceAddrType,
							  int deviceDPI, int deviceWidth, String manufacturer, String seriesName,
							  String devIntName, int peripheralFlags, int hardwareFlags, int softwareFlags) {
			this.deviceType = deviceType;
			this.deviceName = deviceName;
			this.deviceVersion = deviceVersion;
			this.softwareVersion = softwareVersion;
			this.deviceAddress = deviceAddress;
			this.deviceAddrType = deviceAddrType;
			this.deviceDPI = deviceDPI;
			this.deviceWidth = deviceWidth;
			this.manufacturer = manufacturer;
			this.seriesName = seriesName;
			this.devIntName = devIntName;
			this.peripheralFlags = peripheralFlags;
			this.hardwareFlags = hardwareFlags;
			this.softwareFlags = softwareFlags;
		}

		/**
		 * Only the first record of the first NDEF message is read. The payload must be at least 9
		 * bytes long, start with 0xAA and end with 0xBB, and byte 1 must equal the length minus 3;
		 * a 30-byte payload therefore needs 27 there. Framed payloads of 25 bytes or fewer give
		 * null.
		 */
		public static PrinterNfcInfo fromIntent(Intent data) {
			if(data == null) return null;

			Parcelable[] rawMeta = data.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
			if(rawMeta != null && rawMeta.length > 0) {
				NdefMessage msg = (NdefMessage)rawMeta[0];
				if(msg != null) {
					byte[] payload = msg.getRecords()[0].getPayload();
					if((payload != null) && (payload.length >= 9) && (payload[0] == (byte)0xAA) && (payload[payload.length-1] == (byte)0xBB) && ((payload[1] & 0xFF) == payload.length - 3)) {
						if(payload.length <= 25) {
							return null;
						}
						final int start = 24;
						final int end = payload.length - 1;
						// The name is read as a C string from offset 24, bounded by the trailing
						// frame byte.
						final String deviceName = StringUtils.readCString(payload, start, end);

                  // Bytes 2..7 hold the address in reverse order: payload bytes 01 02 03 04 05 06
                  // format as "06:05:04:03:02:01".
                  String deviceAddress = String.format("%02X:%02X:%02X:%02X:%02X:%02X", payload[7] & 0xFF, payload[6] & 0xFF, payload[5] & 0xFF, payload[4] & 0xFF, payload[3] & 0xFF, payload[2] & 0xFF);
                  int deviceType = payload[10] & 0xFF;
                  int deviceDPI = MutableInt.toUnsignedShort(payload[11], payload[12]);
                  int deviceWidth = MutableInt.toUnsignedShort(payload[13], payload[14]);
                  int deviceAddrType = payload[15] & 0xFF;

						// The NFC payload carries no versions, manufacturer, series, internal name
						// or flags, so these are left null or 0.
						return new  PrinterNfcInfo(deviceType, deviceName, null, null, deviceAddress, deviceAddrType, deviceDPI, deviceWidth, null, null, null, 0, 0, 0);
					}
				}
			}

			return null;
		}


		@Override
		public PrinterNfcInfo clone() {
			try {
				return (PrinterNfcInfo)super.clone();
			} catch(CloneNotSupportedException e) {
				e.printStackTrace();
				return null;
			}
		}

		/**
		 * The numeric address type is mapped to a ConnectionType through
		 * PrinterModel.PrinterTypeCodes.
		 */
		public PrinterAddress toPrinterAddress() {
			return new PrinterAddress(this.deviceName, this.deviceAddress, PrinterModel.PrinterTypeCodes.fromCode(this.deviceAddrType));
		}

		/**
		 * Compares every field; an object of another type makes the cast throw ClassCastException,
		 * which is caught and reported as unequal after printing the stack trace.
		 */
		@Override
		public boolean equals(Object obj) {
			if(this == obj)
				return true;

			if(obj == null)
				return false;

			try {
				PrinterNfcInfo other = (PrinterNfcInfo)obj;
				if(this.deviceAddrType != other.deviceAddrType) {
					return false;
				}
				// Name and address use StringUtils.equalsValue, while the other strings use the
				// null-safe TextUtils.equals.
				if(!StringUtils.equalsValue(this.deviceName, other.deviceName))
					return false;
				if(!TextUtils.equals(this.deviceVersion, other.deviceVersion))
					return false;
				if(!TextUtils.equals(this.softwareVersion, other.softwareVersion))
					return false;
				if(!StringUtils.equalsValue(this.deviceAddress, other.deviceAddress))
					return false;

				if(this.deviceDPI != other.deviceDPI)
					return false;
				if(this.deviceType != other.deviceType)
					return false;
				if(this.deviceWidth != other.deviceWidth)
					return false;
				if(!TextUtils.equals(this.manufacturer, other.manufacturer))
					return false;
				if(!TextUtils.equals(this.seriesName, other.seriesName))
					return false;
				if(!TextUtils.equals(this.devIntName, other.devIntName))
					return false;

				if(this.peripheralFlags != other.peripheralFlags)
					return false;
				if(this.hardwareFlags != other.hardwareFlags)
					return false;
				if(this.softwareFlags != other.softwareFlags)
					return false;

				return true;
			} catch(Exception localException){
				localException.printStackTrace();
			}

			return false;
		}

		@Override
		public String toString() {
			return "PrinterNfcInfo [deviceType=" + this.deviceType
					+ ", deviceName=" + this.deviceName
					+ ", deviceVersion=" + this.deviceVersion
					+ ", softwareVersion=" + this.softwareVersion
					+ ", deviceAddress=" + this.deviceAddress
					+ ", deviceAddrType=" + this.deviceAddrType
					+ ", deviceDPI=" + this.deviceDPI
					+ ", deviceWidth=" + this.deviceWidth
					+ ", manufacturer=" + this.manufacturer
					+ ", seriesName=" + this.seriesName
					+ ", devIntName=" + this.devIntName
					+ ", peripheralFlags=" + this.peripheralFlags
					+ ", hardwareFlags=" + this.hardwareFlags
					+ ", softwareFlags=" + this.softwareFlags
					+ "]";
		}

	}

   boolean init(Context context, PrinterListener treatmentCallback);

   boolean connect(PrinterAddress addrW);


	boolean isConnected();
	boolean isConnectedTo(PrinterAddress addr);

   void quit();
	void disconnect();
	void cancel();

   PrinterNfcInfo getNfcInfo();

   boolean connectByName(String devicesNameList);

   boolean reconnect();

   boolean connectFromNfc(NfcResult result, Bundle extras);

   boolean checkAddressSupported(String btAddress);


	/**
	 * The returned state's group() tells disconnected, connecting and connected-like states apart.
	 */
	ConnectionState getState();

}
