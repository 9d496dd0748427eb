/*
 * Holds printer data types. PrinterTypeCodes converts connection types to and from int codes.
 * PrinterParam is a mutable settings record with field-by-field equality and a shallow clone.
 * PrinterAddress adds a connection type and an optional signal strength to a base address.
 * PrinterEventListener declares callbacks for print, device, connection, notify and
 * parameter-change events. DeviceFoundReceiver and LeScanListener produce PrinterAddress values
 * through BluetoothPrinter.toDeviceInfo, which their notifiers then hand to the printer.
 */
package app.printer;

import java.util.Arrays;

import app.util.ByteHex;
import app.util.MutableInt;
import app.util.StringUtils;
import packet.PacketBuffer;

public interface PrinterModel extends Printer {

	/**
	 * toCode gives 0x00 for null, 0x14 for BLE, 0x1F for DUAL, 0xF0 for WiFi, and 0x10 for any
	 * other type. fromCode reverses this, so BLE, DUAL, WiFi and SPP round-trip, while null comes
	 * back as SPP because 0x00 has low nibble 0.
	 */
	public static abstract class PrinterTypeCodes {
		public static int toCode(Printer.ConnectionType value) {
			if(value == null) {
				return 0x00;
			}
			else {
				switch(value) {
				case BLE:
					return 0x14;
				case DUAL:
					return 0x1F;
				case WiFi:
					return 0xF0;
				default:
					return 0x10;
				}
			}
		}
		/**
		 * The WiFi range is tested before the low nibble, so 0xF4 is WiFi rather than BLE. 0xFF
		 * lies outside the range and its low nibble 15 gives DUAL. 0x24 gives BLE, since only bits
		 * 0 to 3 count.
		 */
		public static Printer.ConnectionType fromCode(int value) {
			if(value >= 0xF0 && value < 0xF8) {
				return Printer.ConnectionType.WiFi;
			}
			else {
				switch(value & 0x0000000F) {
				case 4:
					return Printer.ConnectionType.BLE;
				case 15:
					return Printer.ConnectionType.DUAL;
				default:
					return Printer.ConnectionType.SPP;
				}
			}
		}
	}/*class PrinterTypeCodes*/
	
	/**
	 * Mutable record of one printer's reported settings and capabilities. equals compares every
	 * field, with arrays compared by content.
	 */
	public static class PrinterParam implements Cloneable {
		// device type
		public int deviceType;
		// device name
		public String deviceName;
		// device version
		public String deviceVersion;
		// software version
		public String softwareVersion;
		// device address
		public String deviceAddress;
		// address type
		public int deviceAddrType;
		
		/**
		 * printerDPI and printerWidth are compared in equals and printed in toString; nothing in
		 * this type checks their range.
		 */
		public int printerDPI;
		public int printerWidth;
		// print darkness level
		public int printDarkness;
		/**
		 * darknessCount, like speedCount, is stored as given, with no check against printDarkness.
		 */
		public int darknessCount;
		//the minimum value suggested by manufacturer
		public int darknessMinSuggested;
		// print speed level
		public int printSpeed;
		// speed count
		public int speedCount;
		// gap type
		public int gapType;
		public int gapLength;
		// motor mode
		public int motorMode;
		//minutes to auto-shutdown 
		public int autoPowerOffMins;
		// language
		public int language;
		
		/**
		 * These three arrays are set in the constructor only through the setters. The setters copy
		 * the caller's array and store an empty array for null or empty input, so after
		 * construction they are not null unless assigned directly.
		 */
		public int[] supportedGapTypes;
		public int[] supportedMotorModes;
		public int[] supportedLanguages;
		/**
		 * manufacturer, seriesName and devIntName are compared with StringUtils.equalsValue in
		 * equals.
		 */
		public String manufacturer;
		public String seriesName;
		public String devIntName;
		/**
		 * The four flag words are compared one by one in equals and printed in hex by toString.
		 */
		public int peripheralFlags;
		public int hardwareFlags;
		public int softwareFlags;
		public int attributeFlags;
		
		/**
		 * Takes every field by position. autoPwrOffMins is stored in autoPowerOffMins, and the
		 * three arrays go through their setters, so later edits to the caller's arrays do not
		 * reach this object.
		 */
		public PrinterParam(int deviceType, String deviceName
				, String deviceVersion, String softwareVersion
				, String deviceAddress, int deviceAddrType
				, int printerDPI, int printerWidth
				, int printDarkness, int darknessCount, int darknessMinSuggested
				, int printSpeed, int speedCount
				, int gapType, int gapLength
				, int motorMode
				, int autoPwrOffMins
				, int language
				, int[] supportedGapTypes
				, int[] supportedMotorModes
				, int[] supportedLanguages
				, String manufacturer
				, String seriesName
				, String devIntName
				, int peripheralFlags
				, int hardwareFlags
				, int softwareFlags
				, int attributeFlags) {
			this.deviceType = deviceType;
			this.deviceName = deviceName;
			this.deviceVersion = deviceVersion;
			this.softwareVersion = softwareVersion;
			this.deviceAddress = deviceAddress;
			this.deviceAddrType = deviceAddrType;
			this.printerDPI = printerDPI;
			this.printerWidth = printerWidth;
			this.printDarkness = printDarkness;
			this.darknessCount = darknessCount;
			this.darknessMinSuggested = darknessMinSuggested;
			this.printSpeed = printSpeed;
			this.speedCount = speedCount;
			this.gapType = gapType;
			this.gapLength = gapLength;
			this.motorMode = motorMode;
			this.autoPowerOffMins = autoPwrOffMins;
			this.language = language;
			this.setSupportedGapTypes(supportedGapTypes);
			this.setSupportedMotorModes(supportedMotorModes);
			this.setSupportedLanguages(supportedLanguages);
			this.manufacturer = manufacturer;
			this.seriesName = seriesName;
			this.devIntName = devIntName;
			this.peripheralFlags = peripheralFlags;
			this.hardwareFlags = hardwareFlags;
			this.softwareFlags = softwareFlags;
			this.attributeFlags = attributeFlags;
		}
		/**
		 * Object.clone copies fields shallowly, so the original and the clone share the same three
		 * array objects. Editing an element in one shows in the other, whereas a setter call
		 * replaces the array only in the object it is called on.
		 */
		@Override
		public PrinterModel.PrinterParam clone() {
			try {
				return (PrinterModel.PrinterParam)super.clone();
			}
			catch(CloneNotSupportedException ex) {
				ex.printStackTrace();
				return null;
			}
		}

		/**
		 * Copies the given array instead of keeping it; null and a length of 0 both end as a fresh
		 * empty array, so equals later treats them alike.
		 */
		public void setSupportedGapTypes(int[] supportedGapTypes) {
			if(supportedGapTypes != null && supportedGapTypes.length > 0) {
				this.supportedGapTypes = new int[supportedGapTypes.length];
				System.arraycopy(supportedGapTypes, 0, this.supportedGapTypes, 0, supportedGapTypes.length);
			}
			else {
				this.supportedGapTypes = new int[0];
			}
		}

		/**
		 * Same copy-or-empty rule as setSupportedGapTypes.
		 */
		public void setSupportedLanguages(int[] supportedLanguages) {
			if(supportedLanguages != null && supportedLanguages.length > 0) {
				this.supportedLanguages = new int[supportedLanguages.length];
				System.arraycopy(supportedLanguages, 0, this.supportedLanguages, 0, supportedLanguages.length);
			}
			else {
				this.supportedLanguages = new int[0];
			}
		}

		/**
		 * Same copy-or-empty rule as setSupportedGapTypes.
		 */
		public void setSupportedMotorModes(int[] supportedMotorModes) {
			if(supportedMotorModes != null && supportedMotorModes.length > 0) {
				this.supportedMotorModes = new int[supportedMotorModes.length];
				System.arraycopy(supportedMotorModes, 0, this.supportedMotorModes, 0, supportedMotorModes.length);
			}
			else {
				this.supportedMotorModes = new int[0];
			}
		}
		
		/**
		 * Identity and null are handled first. Any other object is cast, and a failing cast is
		 * caught, printed and answered with false. Fields are then compared in a fixed order, and
		 * the first difference returns false.
		 */
		@Override
		public boolean equals(Object obj) {
			if(this == obj) {
				return true;
			}
			else if(obj == null) {
				return false;
			}
			else {
				try {
					PrinterModel.PrinterParam param = (PrinterModel.PrinterParam)obj;
					if(this.deviceType != param.deviceType) {
						return false;
					}
					else if(!StringUtils.equalsValue(this.deviceName, param.deviceName)) {
						return false;
					}
					else if(!StringUtils.equalsValue(this.deviceVersion, param.deviceVersion)) {
						return false;
					}
					else if(!StringUtils.equalsValue(this.deviceAddress, param.deviceAddress)) {
						return false;
					}
					else if(this.deviceAddrType != param.deviceAddrType) {
						return false;
					}
					else if(this.printerDPI != param.printerDPI) {
						return false;
					}
					else if(this.printerWidth != param.printerWidth) {
						return false;
					}
					else if(this.gapLength != param.gapLength) {
						return false;
					}
					else if(this.gapType != param.gapType) {
						return false;
					}
					else if(this.language != param.language) {
						return false;
					}
					else if(this.motorMode != param.motorMode) {
						return false;
					}
					else if(this.printDarkness != param.printDarkness) {
						return false;
					}
					else if(this.darknessCount != param.darknessCount) {
						return false;
					}
					else if(this.darknessMinSuggested != param.darknessMinSuggested) {
						return false;
					}
					else if(this.printSpeed != param.printSpeed) {
						return false;
					}
					else if(this.speedCount != param.speedCount) {
						return false;
					}
					else if(this.autoPowerOffMins != param.autoPowerOffMins) {
						return false;
					}
					else if(!StringUtils.equalsValue(this.softwareVersion, param.softwareVersion)) {
						return false;
					}
					else if(!Arrays.equals(this.supportedGapTypes, param.supportedGapTypes)) {
						return false;
					}
					else if(!Arrays.equals(this.supportedLanguages, param.supportedLanguages)) {
						return false;
					}
					else if(!Arrays.equals(this.supportedMotorModes, param.supportedMotorModes)) {
						return false;
					}
					else if(!StringUtils.equalsValue(this.manufacturer, param.manufacturer)) {
						return false;
					}
					else if(!StringUtils.equalsValue(this.seriesName, param.seriesName)) {
						return false;
					}
					else if(!StringUtils.equalsValue(this.devIntName, param.devIntName)) {
						return false;
					}
					else if(this.peripheralFlags != param.peripheralFlags) {
						return false;
					}
					else if(this.hardwareFlags != param.hardwareFlags) {
						return false;
					}
					else if(this.softwareFlags != param.softwareFlags) {
						return false;
					}
					else if(this.attributeFlags != param.attributeFlags) {
						return false;
					}
					else {
						return true;
					}
				}
				catch(Exception ex) {
					ex.printStackTrace();
					return false;
				}
			}
		}
		/**
		 * deviceAddrType is rendered with MutableInt.toHexStyled in the WithOx style, the four
		 * flag words with MutableInt.toHex, and the arrays through Arrays.toString.
		 */
		@Override
		public String toString() {
			return "PrinterParam [deviceType=" + deviceType + ", deviceName=" + deviceName + ", deviceVersion="
					+ deviceVersion + ", softwareVersion=" + softwareVersion + ", deviceAddress=" + deviceAddress
					+ ", deviceAddrType=" + MutableInt.toHexStyled(deviceAddrType, true, ByteHex.HexStyle.WithOx)
					+ ", printerDPI=" + printerDPI
					+ ", printerWidth=" + printerWidth + ", printDarkness=" + printDarkness + ", darknessCount="
					+ darknessCount + ", darknessMinSuggested=" + darknessMinSuggested + ", printSpeed=" + printSpeed
					+ ", speedCount=" + speedCount + ", gapType=" + gapType + ", gapLength=" + gapLength + ", motorMode=" + motorMode
					+ ", autoPowerOffMins=" + autoPowerOffMins + ", language=" + language + ", supportedGapTypes=" + Arrays.toString(supportedGapTypes)
					+ ", supportedMotorModes=" + Arrays.toString(supportedMotorModes) + ", supportedLanguages=" + Arrays.toString(supportedLanguages)
					+ ", manufacturer=" + manufacturer + ", seriesName = " + seriesName + ", devIntName = " + devIntName
					+ ", peripheralFlags = " + MutableInt.toHex(peripheralFlags)
					+ ", hardwareFlags = " + MutableInt.toHex(hardwareFlags)
					+ ", softwareFlags = " + MutableInt.toHex(softwareFlags)
					+ ", attributeFlags = " + MutableInt.toHex(attributeFlags)
					+ "]";
		}
	}/* public PrinterParam */
	
	/**
	 * Base address extended with a connection type and a boxed rssi that may be null.
	 */
	public static class PrinterAddress extends Printer.PrinterAddress {

		public final Printer.ConnectionType connectionType;
		public final Integer rssi;
		
		/**
		 * The three base fields are copied into the superclass; the base object itself is not
		 * kept.
		 */
		public PrinterAddress(Printer.PrinterAddress base, Printer.ConnectionType connectionType, Integer rssi) {
			super(base.shownName, base.macAddress, base.addressType);
			this.connectionType = connectionType;
			this.rssi = rssi;
		}
		
		/**
		 * super.equals must accept obj before anything else is checked. Another
		 * PrinterModel.PrinterAddress must also match connectionType and rssi.
		 */
		@Override
		public boolean equals(Object obj) {
			if(this == obj) {
				return true;
			}
			else if(obj == null) {
				return false;
			}
			else if(super.equals(obj)) {
				try {
					if(obj instanceof PrinterModel.PrinterAddress) {
						PrinterModel.PrinterAddress val = (PrinterModel.PrinterAddress)obj;
						if(this.connectionType != val.connectionType) {
							return false;
						}
						else if(this.rssi == null) {
							return val.rssi == null;
						}
						else if(val.rssi == null) {
							return false;
						}
						else {
							// The values are compared with equals, not identity. A boxed value
							// such as -200 lies outside the small-integer cache, so two separately
							// boxed copies can be different objects.
							return this.rssi.equals(val.rssi);
						}
					}
					else if(obj instanceof Printer.PrinterAddress) {
						return true;
					}
					else if(obj instanceof String) {
						return true;
					}
				}
				catch(Exception ex) {
					ex.printStackTrace();
				}
				return false;
			}
			else {
				return false;
			}
		}
		@Override
		public String toString() {
			// connectionType is not part of this text.
			return "PrinterAddress [shownName=" + shownName + ", macAddress=" + macAddress + ", addressType="
					+ addressType + ", rssi=" + this.rssi + "]";
		}
		
	}//class PrinterAddress
	
	/**
	 * Callback set extending Printer.PrinterListener for print progress, device events, connection
	 * events, generic notifications and parameter changes. onParamsUpdated receives both the
	 * previous and the new PrinterParam.
	 */
	public static interface PrinterEventListener extends Printer.PrinterListener {
		public void onPrintEvent(PacketBuffer.BufferChain ss, Printer.ProgressState state);
		public void onDeviceEvent(Printer.PrinterAddress info, Printer.ProgressState state);
		public void onConnectionEvent(Printer.PrinterAddress info, Printer.ProgressState state);
		public void onNotify(Printer.ProgressState state, Object info);
		public void onParamsUpdated(Printer.PrinterAddress address, PrinterModel.PrinterParam oldParams, PrinterModel.PrinterParam newParams);
	}/*public static interface PrinterEventListener */
	
}/* interface PrinterModel */
