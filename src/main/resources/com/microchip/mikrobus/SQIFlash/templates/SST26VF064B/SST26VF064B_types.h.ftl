/*
 * SQI FLASH click: SST26VF064B_types.h
 * Commands, status bits and geometry of the SST26VF064B 64 Mbit serial quad I/O flash.
 */
#ifndef SST26VF064B_TYPES_H
#define SST26VF064B_TYPES_H

#include <stdint.h>

#define SST26_FLASH_SIZE        0x800000UL  /* 8 MB */
#define SST26_SECTOR_SIZE       4096UL
#define SST26_PAGE_SIZE         256u

#define SST26_MANUFACTURER_ID   0xBF
#define SST26_DEVICE_TYPE       0x26
#define SST26_DEVICE_ID         0x43

typedef enum {
    SST26_CMD_NOP     = 0x00,
    SST26_CMD_RSTEN   = 0x66,
    SST26_CMD_RST     = 0x99,
    SST26_CMD_EQIO    = 0x38,   /* enter SQI mode */
    SST26_CMD_RSTQIO  = 0xFF,   /* back to SPI mode */
    SST26_CMD_RDSR    = 0x05,
    SST26_CMD_READ    = 0x03,   /* SPI only */
    SST26_CMD_HSREAD  = 0x0B,   /* 3 dummy bytes in SQI mode */
    SST26_CMD_WREN    = 0x06,
    SST26_CMD_WRDI    = 0x04,
    SST26_CMD_SE      = 0x20,   /* 4 KB sector erase */
    SST26_CMD_CE      = 0xC7,
    SST26_CMD_PP      = 0x02,   /* page program, SPI or SQI */
    SST26_CMD_ULBPR   = 0x98,   /* global block protection unlock */
    SST26_CMD_JEDECID = 0x9F,   /* SPI */
    SST26_CMD_QJID    = 0xAF    /* SQI */
} sst26_command_t;

#define SST26_STATUS_BUSY       0x01
#define SST26_STATUS_WEL        0x02

typedef enum {
    SST26_MODE_SPI = 0,
    SST26_MODE_SQI = 1
} sst26_mode_t;

typedef struct {
    uint8_t manufacturer;
    uint8_t type;
    uint8_t device;
} sst26_jedec_id_t;

#endif /* SST26VF064B_TYPES_H */
