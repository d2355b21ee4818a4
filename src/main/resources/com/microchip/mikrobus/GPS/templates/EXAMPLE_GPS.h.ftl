<#assign nano = wakeUpPin??>
<#assign clickName = GPS_CLICK_NAME!nano?then("GPS_Nano", "GPS_3")>
<#assign exampleName = nano?then("EXAMPLE_NanoGPS", "EXAMPLE_GPS3")>
/*
 * ${clickName} click example - ${exampleName}.h
 * Shows the received NMEA data on a VT100 terminal wired to the Sw_Tx pin.
 */
#ifndef ${exampleName?upper_case}_H
#define ${exampleName?upper_case}_H

void EXAMPLE_StartUp(void);     /* system initializer: GPS and terminal */
void EXAMPLE_Run(void);         /* call from the main loop */

#endif /* ${exampleName?upper_case}_H */
