<#macro bit flag name><#if flag == "ENABLED"> | ${name}</#if></#macro>
/*
 * Heart rate click - heartrate.c
 */
#include "max30100.h"
#include "heartrate.h"

#define HEARTRATE_MODE        MAX30100_${modeSelect}
#define HEARTRATE_RATE        MAX30100_${srSelect}
#define HEARTRATE_WIDTH       MAX30100_${pwSelect}
#define HEARTRATE_IR_CURRENT  MAX30100_${irSelect}
#define HEARTRATE_RED_CURRENT MAX30100_${redSelect}
#define HEARTRATE_HI_RES      ${(hiresSelect == "ENABLED")?then("1", "0")}
#define HEARTRATE_INTERRUPTS  (0<@bit fifoEnabled "MAX30100_ENB_A_FULL"/><@bit tempEnabled "MAX30100_ENB_TEMP_RDY"/><@bit hrEnabled "MAX30100_ENB_HR_RDY"/><@bit spo2Enabled "MAX30100_ENB_SO2_RDY"/>)

static int32_t  dcLevel;        /* IR baseline, 8x scaled */
static int16_t  lastAc;
static bool     rising;
static uint16_t samplesSinceBeat;
static uint16_t bpm;

bool HeartRate_Initialize(void)
{
    if (MAX30100_Read(MAX30100_PART_ID) != 0x11) {
        return false;
    }
    MAX30100_Reset();
    MAX30100_SetSpO2(HEARTRATE_RATE, HEARTRATE_WIDTH, HEARTRATE_HI_RES);
    MAX30100_SetLedCurrents(HEARTRATE_RED_CURRENT, HEARTRATE_IR_CURRENT);
    MAX30100_Write(MAX30100_INT_ENABLE, HEARTRATE_INTERRUPTS);
    MAX30100_ClearFifo();
    MAX30100_SetMode(HEARTRATE_MODE);
    dcLevel = -1;
    bpm = 0;
    return true;
}

bool HeartRate_ReadSample(uint16_t *ir, uint16_t *red)
{
    if (MAX30100_SamplesAvailable() == 0) {
        return false;
    }
    MAX30100_ReadFifo(ir, red);
    return true;
}

bool HeartRate_ProcessSample(uint16_t ir)
{
    int16_t ac;
    bool beat = false;

    if (dcLevel < 0) {
        dcLevel = (int32_t)ir << 3;
    }
    dcLevel += (int32_t)ir - (dcLevel >> 3);          /* low pass: DC part of the IR signal */
    ac = (int16_t)((int32_t)ir - (dcLevel >> 3));
    if (samplesSinceBeat < 0xFFFF) {
        samplesSinceBeat++;
    }
    if (ac > lastAc) {
        rising = true;
    } else if (rising && lastAc > 20) {              /* a peak of the pulse wave */
        rising = false;
        if (samplesSinceBeat > HEARTRATE_SAMPLE_RATE / 4) {  /* below 240 bpm */
            bpm = (uint16_t)((60UL * HEARTRATE_SAMPLE_RATE) / samplesSinceBeat);
            samplesSinceBeat = 0;
            beat = true;
        }
    }
    lastAc = ac;
    return beat;
}

uint16_t HeartRate_GetBpm(void)
{
    return bpm;
}
