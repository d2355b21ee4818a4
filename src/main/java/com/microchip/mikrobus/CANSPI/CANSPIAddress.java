/*
 * Packs a CAN identifier into four byte-sized fields, either from four raw bytes or from a hex
 * string where a trailing "x" selects the extended form. Unparsable hex yields identifier 0 rather
 * than an exception.
 */
package com.microchip.mikrobus.CANSPI;

public class CANSPIAddress {


        public int i_eidh;
        public int i_eidl;
        public int i_sidh;
        public int i_sidl;

        /**
         * Each argument is masked to its low 8 bits, so 0x1FF is stored as 0xFF.
         */
        public CANSPIAddress(int w_eidh, int w_eidl, int w_sidh, int w_sidl){
            i_eidh = w_eidh & 0xFF;
            i_eidl = w_eidl & 0xFF;
            i_sidh = w_sidh & 0xFF;
            i_sidl = w_sidl & 0xFF;
        }

        public CANSPIAddress(String id)
        {
            int ID_Integer; //!< Hex Address represented as an integer
            int tempID_Integer; //!< Integer to facilitate bit manipulations
            String ID_String = id.replaceFirst("0x",""); //!< Hex Address in string format without the 0x

            // Example "0x1FFFFFFFx": eidl is 0xFF and eidh is 0xFF. sidl combines bits 18 to 20
            // moved to 0xE0, bits 16 and 17 as 0x03, and the flag 0x08, giving 0xEB. sidh takes
            // bits 21 and up, giving 0xFF.
            if(ID_String.toLowerCase().endsWith("x")) //!< Extended id, marked by a trailing x
            {
                try{
                    String cmp_ID = ID_String.toLowerCase().replaceFirst("x", "");
                    ID_Integer = Integer.parseInt(cmp_ID, 16);
                }catch(NumberFormatException e){
                    ID_Integer = 0;
                }

                i_eidl = ID_Integer & 0xFF;
                tempID_Integer = ID_Integer >> 8;
                i_eidh = tempID_Integer & 0xFF;
                tempID_Integer = (ID_Integer >> 16);
                i_sidl = tempID_Integer & 0x02;
                tempID_Integer = (ID_Integer >> 13);
                tempID_Integer = tempID_Integer & 0xE0;
                i_sidl = tempID_Integer;
                i_sidl = i_sidl | ((ID_Integer >> 16) & 0x03);
                i_sidl = i_sidl | 0x08;
                tempID_Integer = (ID_Integer >> 21);
                i_sidh = (tempID_Integer) & 0xFF;
            }
            else //!< Standard id
            {
                try{
                    ID_Integer = Integer.parseInt(ID_String,16);
                }catch(NumberFormatException e){
                    ID_Integer = 0;
                }

                // Standard ids leave both extended bytes at zero. For "0x123", sidl =
                // (0x123<<5)&0xE0 = 0x60 and sidh = 0x123>>3 = 0x24.
                i_eidl = 0x00;
                i_eidh = 0x00;
                tempID_Integer = ID_Integer << 5;
                i_sidl = tempID_Integer & 0xE0;
                tempID_Integer = ID_Integer >>3;
                i_sidh = tempID_Integer & 0xFF;
            }
        }
    }
