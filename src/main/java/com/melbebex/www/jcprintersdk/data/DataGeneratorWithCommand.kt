/*
 * Builds TSPL command strings as byte arrays for reading and changing printer settings. Each query
 * uses OUT to make the printer echo a labelled value, such as "DENSITY = 8". That label matches
 * the one DataCheckWithCommand searches for and strips. The set commands take integer codes and
 * either insert them into the command text or choose a fixed command.
 */
package com.melbebex.www.jcprintersdk.data

class DataGeneratorWithCommand {
    companion object {

        fun generateGetPrinterModeInstruction(): ByteArray {
            val instruction = "OUT \"RIBBON  = \";GETSETTING$(\"CONFIG\",\"TSPL\",\"RIBBON\")\r\n"
            return instruction.toByteArray()
        }

        fun generateSetPrinterModeInstruction(printMode: Int): ByteArray {
           // Only 1 selects RIBBON OFF; every other value selects RIBBON ON.
           return when (printMode) {
              1 -> "SET RIBBON OFF\r\n".toByteArray()  //碳带模式
              else -> "SET RIBBON ON\n".toByteArray()
           }
        }

        fun generateGetPrinterLabelTypeInstruction(): ByteArray {
            return "OUT \"SENSOR TYPE = \";GETSETTING$(\"CONFIG\",\"SENSOR\",\"SENSOR TYPE\")\r\n".toByteArray()
        }

        fun generateSetPrinterLabelTypeInstruction(labelType: Int):ByteArray{
            // 1 sets a 6 mm gap and 2 a zero gap; any other value sends a BLINE command instead.
            return when(labelType){
                1-> "GAP 6 mm,0 mm\r\n".toByteArray()
                2-> "GAP 0 mm,0 mm\r\n".toByteArray()
                else -> "BLINE 0 mm,0 mm\r\n".toByteArray()
            }
        }


        fun generateGetPrinterDensityInstruction(): ByteArray {
            return "OUT \"DENSITY = \";GETSETTING$(\"CONFIG\",\"TSPL\",\"DENSITY\")\r\n".toByteArray()
        }

        fun generateSetPrinterDensityInstruction(printerDensityLevel:Int):ByteArray{
            // The level is inserted as given, so 8 becomes "DENSITY 8\r\n"; no range check happens
            // here.
            return "DENSITY $printerDensityLevel\r\n".toByteArray()
        }

        fun generateGetPrinterSpeedInstruction(): ByteArray {
            return "OUT \"SPEED = \";GETSETTING$(\"CONFIG\",\"TSPL\",\"SPEED\")\r\n".toByteArray()
        }

        fun generateSetPrinterSpeedInstruction(printerSpeedLevel:Int):ByteArray{
            // The same pattern as density applies, so 4 becomes "SPEED 4\r\n".
            return "SPEED $printerSpeedLevel\r\n".toByteArray()
        }

        fun generateGetPrinterStateInstruction():ByteArray{
            return "OUT \"OK\"\r\n".toByteArray()
        }

        fun generateSetPrinterResetInstruction():ByteArray{
            return "INITIALPRINTER\r\n".toByteArray()
        }


    }


}
