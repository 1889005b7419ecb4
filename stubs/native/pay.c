/*
 * Stand-in for the pay plug-in's native library (libpay.so), which NativeServ loads.
 *
 * The real library holds the plug-in's secure channel to its payment server. Neither the library
 * nor that server can be had, and no payment service is rebuilt here: this file answers each
 * request of NativeServ.sendHttps locally, in the "k=v&k=v" text that ResponseParser and the
 * handlers read, so that the plug-in runs through its screens (supported banks, binding a card
 * with an SMS code, paying, paying with a bound card, unbinding).
 *
 * - Fields that the handlers DES-decrypt are DES-encrypted here the way DesCipher does it
 *   (DES/ECB/PKCS5, key = first 8 bytes of the key text, lower-case hex).
 * - The card number of a card query (6018) is DES-decrypted with the merchant's check code from
 *   6017. The card data of 6009/6011 is RSA-wrapped for a real server and is not read here: the
 *   queried card is bound, as a debit card of the first test bank, when its SMS step (6011) is
 *   answered, with the holder and ID shown masked.
 * - Bound cards are kept per merchant user (mx_userid of 6013/6014) for the life of the process.
 * - Every payment is answered unpaid (31001). Nothing here can make one paid.
 * - agreement() gives a short placeholder text.
 */
#include <jni.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

/* ------------------------------------------------------------------ DES (FIPS 46-3) */

static const unsigned char IP[64] = {
    58, 50, 42, 34, 26, 18, 10, 2, 60, 52, 44, 36, 28, 20, 12, 4,
    62, 54, 46, 38, 30, 22, 14, 6, 64, 56, 48, 40, 32, 24, 16, 8,
    57, 49, 41, 33, 25, 17, 9, 1, 59, 51, 43, 35, 27, 19, 11, 3,
    61, 53, 45, 37, 29, 21, 13, 5, 63, 55, 47, 39, 31, 23, 15, 7};
static const unsigned char FP[64] = {
    40, 8, 48, 16, 56, 24, 64, 32, 39, 7, 47, 15, 55, 23, 63, 31,
    38, 6, 46, 14, 54, 22, 62, 30, 37, 5, 45, 13, 53, 21, 61, 29,
    36, 4, 44, 12, 52, 20, 60, 28, 35, 3, 43, 11, 51, 19, 59, 27,
    34, 2, 42, 10, 50, 18, 58, 26, 33, 1, 41, 9, 49, 17, 57, 25};
static const unsigned char E[48] = {
    32, 1, 2, 3, 4, 5, 4, 5, 6, 7, 8, 9, 8, 9, 10, 11, 12, 13, 12, 13, 14, 15, 16, 17,
    16, 17, 18, 19, 20, 21, 20, 21, 22, 23, 24, 25, 24, 25, 26, 27, 28, 29, 28, 29, 30, 31, 32, 1};
static const unsigned char P[32] = {
    16, 7, 20, 21, 29, 12, 28, 17, 1, 15, 23, 26, 5, 18, 31, 10,
    2, 8, 24, 14, 32, 27, 3, 9, 19, 13, 30, 6, 22, 11, 4, 25};
static const unsigned char PC1[56] = {
    57, 49, 41, 33, 25, 17, 9, 1, 58, 50, 42, 34, 26, 18,
    10, 2, 59, 51, 43, 35, 27, 19, 11, 3, 60, 52, 44, 36,
    63, 55, 47, 39, 31, 23, 15, 7, 62, 54, 46, 38, 30, 22,
    14, 6, 61, 53, 45, 37, 29, 21, 13, 5, 28, 20, 12, 4};
static const unsigned char PC2[48] = {
    14, 17, 11, 24, 1, 5, 3, 28, 15, 6, 21, 10, 23, 19, 12, 4, 26, 8, 16, 7, 27, 20, 13, 2,
    41, 52, 31, 37, 47, 55, 30, 40, 51, 45, 33, 48, 44, 49, 39, 56, 34, 53, 46, 42, 50, 36, 29, 32};
static const unsigned char SHIFTS[16] = {1, 1, 2, 2, 2, 2, 2, 2, 1, 2, 2, 2, 2, 2, 2, 1};
static const unsigned char SBOX[8][64] = {
    {14, 4, 13, 1, 2, 15, 11, 8, 3, 10, 6, 12, 5, 9, 0, 7, 0, 15, 7, 4, 14, 2, 13, 1, 10, 6, 12, 11, 9, 5, 3, 8,
     4, 1, 14, 8, 13, 6, 2, 11, 15, 12, 9, 7, 3, 10, 5, 0, 15, 12, 8, 2, 4, 9, 1, 7, 5, 11, 3, 14, 10, 0, 6, 13},
    {15, 1, 8, 14, 6, 11, 3, 4, 9, 7, 2, 13, 12, 0, 5, 10, 3, 13, 4, 7, 15, 2, 8, 14, 12, 0, 1, 10, 6, 9, 11, 5,
     0, 14, 7, 11, 10, 4, 13, 1, 5, 8, 12, 6, 9, 3, 2, 15, 13, 8, 10, 1, 3, 15, 4, 2, 11, 6, 7, 12, 0, 5, 14, 9},
    {10, 0, 9, 14, 6, 3, 15, 5, 1, 13, 12, 7, 11, 4, 2, 8, 13, 7, 0, 9, 3, 4, 6, 10, 2, 8, 5, 14, 12, 11, 15, 1,
     13, 6, 4, 9, 8, 15, 3, 0, 11, 1, 2, 12, 5, 10, 14, 7, 1, 10, 13, 0, 6, 9, 8, 7, 4, 15, 14, 3, 11, 5, 2, 12},
    {7, 13, 14, 3, 0, 6, 9, 10, 1, 2, 8, 5, 11, 12, 4, 15, 13, 8, 11, 5, 6, 15, 0, 3, 4, 7, 2, 12, 1, 10, 14, 9,
     10, 6, 9, 0, 12, 11, 7, 13, 15, 1, 3, 14, 5, 2, 8, 4, 3, 15, 0, 6, 10, 1, 13, 8, 9, 4, 5, 11, 12, 7, 2, 14},
    {2, 12, 4, 1, 7, 10, 11, 6, 8, 5, 3, 15, 13, 0, 14, 9, 14, 11, 2, 12, 4, 7, 13, 1, 5, 0, 15, 10, 3, 9, 8, 6,
     4, 2, 1, 11, 10, 13, 7, 8, 15, 9, 12, 5, 6, 3, 0, 14, 11, 8, 12, 7, 1, 14, 2, 13, 6, 15, 0, 9, 10, 4, 5, 3},
    {12, 1, 10, 15, 9, 2, 6, 8, 0, 13, 3, 4, 14, 7, 5, 11, 10, 15, 4, 2, 7, 12, 9, 5, 6, 1, 13, 14, 0, 11, 3, 8,
     9, 14, 15, 5, 2, 8, 12, 3, 7, 0, 4, 10, 1, 13, 11, 6, 4, 3, 2, 12, 9, 5, 15, 10, 11, 14, 1, 7, 6, 0, 8, 13},
    {4, 11, 2, 14, 15, 0, 8, 13, 3, 12, 9, 7, 5, 10, 6, 1, 13, 0, 11, 7, 4, 9, 1, 10, 14, 3, 5, 12, 2, 15, 8, 6,
     1, 4, 11, 13, 12, 3, 7, 14, 10, 15, 6, 8, 0, 5, 9, 2, 6, 11, 13, 8, 1, 4, 10, 7, 9, 5, 0, 15, 14, 2, 3, 12},
    {13, 2, 8, 4, 6, 15, 11, 1, 10, 9, 3, 14, 5, 0, 12, 7, 1, 15, 13, 8, 10, 3, 7, 4, 12, 5, 6, 11, 0, 14, 9, 2,
     7, 11, 4, 1, 9, 12, 14, 2, 0, 6, 10, 13, 15, 3, 5, 8, 2, 1, 14, 7, 4, 10, 8, 13, 15, 12, 9, 0, 3, 5, 6, 11}};

/* Picks bits of in (inbits wide, bit 1 = most significant) in the order of table. */
static uint64_t permute(uint64_t in, int inbits, const unsigned char *table, int n) {
    uint64_t out = 0;
    for (int i = 0; i < n; i++) out = (out << 1) | ((in >> (inbits - table[i])) & 1);
    return out;
}

/* Key = the first 8 bytes of the key text, zero-padded, as DesCipher.makeKey does. */
static void des_keys(const char *keytext, uint64_t sub[16]) {
    uint64_t k = 0;
    size_t len = strlen(keytext);
    for (size_t i = 0; i < 8; i++) k = (k << 8) | (i < len ? (unsigned char) keytext[i] : 0);
    uint64_t cd = permute(k, 64, PC1, 56);
    uint32_t c = (uint32_t) (cd >> 28), d = (uint32_t) (cd & 0xFFFFFFF);
    for (int r = 0; r < 16; r++) {
        for (int s = 0; s < SHIFTS[r]; s++) {
            c = ((c << 1) | (c >> 27)) & 0xFFFFFFF;
            d = ((d << 1) | (d >> 27)) & 0xFFFFFFF;
        }
        sub[r] = permute(((uint64_t) c << 28) | d, 56, PC2, 48);
    }
}

static uint64_t des_block(uint64_t in, const uint64_t sub[16], int decrypt) {
    uint64_t ip = permute(in, 64, IP, 64);
    uint32_t l = (uint32_t) (ip >> 32), r = (uint32_t) ip;
    for (int i = 0; i < 16; i++) {
        uint64_t e = permute(r, 32, E, 48) ^ sub[decrypt ? 15 - i : i];
        uint32_t s = 0;
        for (int j = 0; j < 8; j++) {
            int six = (int) ((e >> (42 - 6 * j)) & 0x3F);
            s = (s << 4) | SBOX[j][(((six & 0x20) >> 4) | (six & 1)) * 16 + ((six >> 1) & 0xF)];
        }
        uint32_t t = r;
        r = l ^ (uint32_t) permute(s, 32, P, 32);
        l = t;
    }
    return permute(((uint64_t) r << 32) | l, 64, FP, 64);
}

/* DES/ECB/PKCS5 of text, as lower-case hex (malloc'd). */
static char *des_encrypt_hex(const char *text, const char *key) {
    uint64_t sub[16];
    des_keys(key, sub);
    size_t len = strlen(text), padded = (len / 8 + 1) * 8;
    char *hex = malloc(padded * 2 + 1);
    for (size_t b = 0; b < padded; b += 8) {
        uint64_t block = 0;
        for (size_t i = b; i < b + 8; i++)
            block = (block << 8) | (i < len ? (unsigned char) text[i] : (unsigned char) (padded - len));
        sprintf(hex + b * 2, "%016llx", (unsigned long long) des_block(block, sub, 0));
    }
    return hex;
}

/* Inverse of des_encrypt_hex; NULL when hex is not such a text (malloc'd). */
static char *des_decrypt_hex(const char *hex, const char *key) {
    size_t n = strlen(hex);
    if (n == 0 || n % 16 != 0) return NULL;
    uint64_t sub[16];
    des_keys(key, sub);
    unsigned char *out = malloc(n / 2 + 1);
    for (size_t b = 0; b < n; b += 16) {
        char part[17];
        memcpy(part, hex + b, 16);
        part[16] = 0;
        char *end;
        uint64_t block = des_block(strtoull(part, &end, 16), sub, 1);
        if (*end != 0) { free(out); return NULL; }
        for (int i = 0; i < 8; i++) out[b / 2 + i] = (unsigned char) (block >> (56 - 8 * i));
    }
    size_t len = n / 2, pad = out[len - 1];
    if (pad < 1 || pad > 8) { free(out); return NULL; }
    out[len - pad] = 0;
    return (char *) out;
}

/* ------------------------------------------------------------------ the stand-in's state */

#define PLUGIN_ID "PLUGIN01"
#define SESSION_ID "SID00001"
/* An RSA public key (X.509, Base64) handed out as the server key "sukey"; nothing here reads what is
 * encrypted with it. */
#define SERVER_KEY "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDwrhoYDrCdfNOtrxgH8c9zPTZv8s+QoFpIDiXVQvG94b1NxxuAJHf8+WUXqBLwUTXwQ5CVD/QGqgZ8xgHywcWUtchE6kiuQKe18+q83/Iz5h3JwlPvjXeAWtC1Ao4YZOYclT3iYl6Z/2mQ45oZrpuBmgDDnqEocWaOLsvkVWCn/QIDAQAB"
#define BANK_ID "0101"
#define BANK_NAME "测试银行甲"
#define BANK_LIST "bankId=0101^bankName=测试银行甲^bankType=DEBIT^showIndex=1^chanIfUse=1" \
    "|bankId=0101^bankName=测试银行甲^bankType=CREDIT^showIndex=2^chanIfUse=1" \
    "|bankId=0102^bankName=测试银行乙^bankType=DEBIT^showIndex=3^chanIfUse=1"
#define MAX_CARDS 64

typedef struct {
    char user[64];
    char sno[16];
    char last4[8];
} Card;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static Card cards[MAX_CARDS];
static int card_count;
static int serial;
static char check_code[128];    /* mxcheckcode of 6017: the key of card_num in 6018 */
static char current_user[64];   /* mx_userid of the last 6013 */
static char pending_last4[8];   /* the card of the last 6018, bound at its 6011 */

/* Value of key in "k=v&k=v" into out ("" when absent). */
static void param(const char *params, const char *key, char *out, size_t size) {
    size_t klen = strlen(key);
    out[0] = 0;
    for (const char *p = params; p && *p; p = strchr(p, '&'), p = p ? p + 1 : NULL) {
        if (strncmp(p, key, klen) == 0 && p[klen] == '=') {
            const char *v = p + klen + 1, *end = strchr(v, '&');
            size_t n = end ? (size_t) (end - v) : strlen(v);
            if (n >= size) n = size - 1;
            memcpy(out, v, n);
            out[n] = 0;
            return;
        }
    }
}

static char *answer(int what, const char *params) {
    char *out = malloc(16384), v[256];
    char *a = NULL, *b = NULL;
    switch (what) {
    case 6017: /* merchant check */
        param(params, "mxcheckcode", check_code, sizeof check_code);
        strcpy(out, "status=0&errcode=0&errdesc=ok");
        break;
    case 6005: /* config */
    case 6002: /* cached plug-in id and session still valid */
        strcpy(out, "status=0&errcode=0&errdesc=ok");
        break;
    case 6003: /* plug-in id, DES with the request date (the session id) */
        param(params, "appreqdate", v, sizeof v);
        a = des_encrypt_hex(PLUGIN_ID, v);
        snprintf(out, 16384, "status=0&errcode=0&errdesc=ok&content=%s", a);
        break;
    case 6001: /* init: plug-in id and session id DES with the plug-in id, and the server key */
        a = des_encrypt_hex(PLUGIN_ID, PLUGIN_ID);
        b = des_encrypt_hex(SESSION_ID, PLUGIN_ID);
        snprintf(out, 16384, "status=0&errcode=0&errdesc=ok&plugin_id=%s&sid=%s&sukey=%s", a, b, SERVER_KEY);
        break;
    case 6008: /* supported banks */
        strcpy(out, "status=0&errcode=0&errdesc=ok&banklist=" BANK_LIST);
        break;
    case 6013: { /* bound cards of the user */
        param(params, "mx_userid", current_user, sizeof current_user);
        pending_last4[0] = 0;
        size_t n = (size_t) snprintf(out, 16384, "status=0&errcode=0&errdesc=ok&cardlist=");
        int listed = 0;
        for (int i = 0; i < card_count; i++) {
            if (strcmp(cards[i].user, current_user) != 0) continue;
            n += (size_t) snprintf(out + n, 16384 - n,
                    "%sbindSno=%s^bankId=" BANK_ID "^bankName=" BANK_NAME "^bankAccount=%s^userMobile=***"
                    "^bindTime=%d^cardType=DEBIT^cvsCode=^chanIfUse=1^cardHolder=**^lastTradeTime=^idCard=**^valDate=",
                    listed++ ? "|" : "", cards[i].sno, cards[i].last4, i + 1);
        }
        break;
    }
    case 6018: { /* card query: the number is DES with the merchant's check code */
        param(params, "card_num", v, sizeof v);
        a = des_decrypt_hex(v, check_code);
        size_t len = a ? strlen(a) : 0;
        if (len < 4) {
            strcpy(out, "status=1&errcode=30099&errdesc=无法识别的卡号");
        } else {
            strcpy(pending_last4, a + len - 4);
            strcpy(out, "status=0&errcode=0&errdesc=ok&piId=" BANK_ID "&cardType=DEBIT&bankName=" BANK_NAME);
        }
        break;
    }
    case 6009: /* bind / order: the SMS code counts as sent */
        snprintf(out, 16384, "status=0&errcode=0&errdesc=ok&mp_orderid=MP%06d", ++serial);
        break;
    case 6011: /* SMS code and pay: a queried card is bound now; the payment is answered unpaid */
        if (pending_last4[0] && card_count < MAX_CARDS) {
            Card *c = &cards[card_count++];
            snprintf(c->user, sizeof c->user, "%s", current_user);
            snprintf(c->sno, sizeof c->sno, "B%06d", ++serial);
            snprintf(c->last4, sizeof c->last4, "%s", pending_last4);
            pending_last4[0] = 0;
        }
        strcpy(out, "status=1&errcode=31001&errdesc=订单未支付");
        break;
    case 6014: { /* unbind */
        char user[64];
        param(params, "mx_userid", user, sizeof user);
        param(params, "bind_sno", v, sizeof v);
        int found = -1;
        for (int i = 0; i < card_count && found < 0; i++)
            if (strcmp(cards[i].user, user) == 0 && strcmp(cards[i].sno, v) == 0) found = i;
        if (found < 0) {
            strcpy(out, "status=1&errcode=30099&errdesc=没有这张绑定卡");
        } else {
            memmove(&cards[found], &cards[found + 1], sizeof(Card) * (size_t) (card_count - found - 1));
            card_count--;
            strcpy(out, "status=0&errcode=0&errdesc=ok");
        }
        break;
    }
    default:
        strcpy(out, "status=1&errcode=30099&errdesc=不支持的请求");
    }
    free(a);
    free(b);
    return out;
}

/* ------------------------------------------------------------------ JNI */

JNIEXPORT jstring JNICALL
Java_com_belnofen_nine_pay_plug_natives_NativeServ_sendHttps(JNIEnv *env, jclass cls, jint what,
        jstring url, jstring params, jstring action) {
    (void) cls; (void) params; (void) action;
    /* RequestThread passes the request text as the second argument. */
    const char *request = url ? (*env)->GetStringUTFChars(env, url, NULL) : NULL;
    pthread_mutex_lock(&lock);
    char *reply = answer(what, request ? request : "");
    pthread_mutex_unlock(&lock);
    if (request) (*env)->ReleaseStringUTFChars(env, url, request);
    jstring result = (*env)->NewStringUTF(env, reply);
    free(reply);
    return result;
}

JNIEXPORT jstring JNICALL
Java_com_belnofen_nine_pay_plug_natives_NativeServ_agreement(JNIEnv *env, jclass cls) {
    (void) cls;
    return (*env)->NewStringUTF(env,
            "<h3>安全支付协议</h3><p>（占位文本）此处应为支付插件的服务协议。"
            "本程序使用的是插件原生库的替身，不含正式协议。</p>");
}
