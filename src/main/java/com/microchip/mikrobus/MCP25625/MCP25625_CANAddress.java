/*
 * Converts a CAN identifier into four byte-sized register values, two for the standard ID part and
 * two for the extended part.
 */
package com.microchip.mikrobus.MCP25625;

public class MCP25625_CANAddress {

    public int i_eidh;
    public int i_eidl;
    public int i_sidh;
    public int i_sidl;

    /**
     * Each value keeps only its low 8 bits, so 0x1FF is stored as 0xFF.
     */
    public MCP25625_CANAddress(int w_eidh, int w_eidl, int w_sidh, int w_sidl) {
        this.i_eidh = (w_eidh & 0xFF);
        this.i_eidl = (w_eidl & 0xFF);
        this.i_sidh = (w_sidh & 0xFF);
        this.i_sidl = (w_sidl & 0xFF);

    }


    //This Constructor converts the String to int provided by the user.
    public MCP25625_CANAddress(String id) {
        int ID_Integer;
        int tempID_Integer;
        String ID_String;

        ID_String = id.replaceFirst("0x", "");
        // A trailing x after the hex digits marks an extended ID, as in 0x12345x, and it is
        // stripped before parsing. Text that cannot be parsed becomes 0 in both branches.
        if (ID_String.toLowerCase().endsWith("x")) {
            try {
                ID_Integer = Integer.parseInt(ID_String.toLowerCase().replaceFirst("x", ""), 16);
            } catch (NumberFormatException e) {
                ID_Integer = 0;
            }

            // For 0x12345 this gives eidl 0x45, eidh 0x23 and sidl 0x09: ID bits 18–20 go to bits
            // 5–7, bits 16–17 to bits 0–1, and bit 3 is set. sidh takes bits 21 and up, which is 0
            // here.
            this.i_eidl = ID_Integer & 0x00FF;
            tempID_Integer = ID_Integer >> 8;
            this.i_eidh = tempID_Integer & 0x00FF;
            tempID_Integer = ID_Integer >> 16;
            this.i_sidl = tempID_Integer & 0x0002;
            tempID_Integer = ID_Integer >> 13;
            tempID_Integer &= 0x00e0;
            this.i_sidl = tempID_Integer;
            this.i_sidl |= (ID_Integer >> 16) & 0x0003;
            this.i_sidl |= (1 << 3);
            tempID_Integer = ID_Integer >> 21;
            this.i_sidh = tempID_Integer & 0x00FF;
        } else {

            try {
                ID_Integer = Integer.parseInt(ID_String, 16);
            } catch (NumberFormatException e) {
                ID_Integer = 0;
            }
            i_eidh = 0;
            i_eidl = 0;
            // ID bits 0–2 go to sidl bits 5–7 and bits 3–10 to sidh, so 0x123 gives sidl 0x60 and
            // sidh 0x24, while the extended bytes stay 0.
            tempID_Integer = (ID_Integer << 5);
            this.i_sidl = (0x00E0 & tempID_Integer);
            tempID_Integer = (ID_Integer >> 3);
            this.i_sidh = (0x00FF & tempID_Integer);

        }


    }
}
