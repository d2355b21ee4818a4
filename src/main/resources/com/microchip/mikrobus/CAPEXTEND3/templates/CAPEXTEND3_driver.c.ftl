/*
 * Cap Extend 3 click driver - CAPEXTEND3_driver.c
 */
#include <stdbool.h>
#include <stdint.h>
#include "CAPEXTEND3_driver.h"
#include "${pinManagerHeader}"

void CAPEXTEND3_Initialize(void)
{
<#list 0..4 as i>
<#assign pin = .vars["touch${i}Pin"]>
    ${pin.setInput}
    ${pin.setDigital}
</#list>
}

bool CAPEXTEND3_IsTouched(uint8_t button)
{
    switch (button) {
<#list 0..4 as i>
<#assign value = .vars["touch${i}Pin"].getInputValue>
    case ${i}: return (<#if value?starts_with("/*")>0 </#if>${value}) != 0;
</#list>
    default: return false;
    }
}

uint8_t CAPEXTEND3_GetTouchMask(void)
{
    uint8_t mask = 0;
    uint8_t i;

    for (i = 0; i < CAPEXTEND3_BUTTON_COUNT; i++) {
        if (CAPEXTEND3_IsTouched(i)) {
            mask |= (uint8_t)(1U << i);
        }
    }
    return mask;
}
