/* ATA663211 click (LIN transceiver) example - ATA663211_example.h */
#ifndef ATA663211_EXAMPLE_H
#define ATA663211_EXAMPLE_H

/* Runs one pass of the LIN <#if linHeader?contains("master")>master<#else>slave</#if> node; call it from the main loop */
void ATA663211_Example(void);

#endif /* ATA663211_EXAMPLE_H */
