/* ATA663254 click (LIN transceiver with 5 V LDO) example - ATA663254_example.h */
#ifndef ATA663254_EXAMPLE_H
#define ATA663254_EXAMPLE_H

/* Enables the transceiver (EN pin) */
void ATA663254_Enable(void);
/* Runs one pass of the LIN <#if linHeader?contains("master")>master<#else>slave</#if> node; call it from the main loop */
void ATA663254_Example(void);

#endif /* ATA663254_EXAMPLE_H */
