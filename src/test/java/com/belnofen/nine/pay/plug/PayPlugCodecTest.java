package com.belnofen.nine.pay.plug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belnofen.nine.pay.plug.config.ParamKeys;
import com.belnofen.nine.pay.plug.crypto.DesUtils;
import com.belnofen.nine.pay.plug.util.ResponseParser;

import org.junit.Test;

import java.util.Map;

/** Plain JVM, so that DES runs on the JDK's own provider. */
public class PayPlugCodecTest {

    @Test
    public void desEncryptsAndDecryptsOnTheJvm() throws Exception {
        String cipher = DesUtils.encrypt("6222021234567890128", "0123456789abcdef");
        assertTrue(cipher.matches("[0-9a-f]{48}"));
        assertEquals("6222021234567890128", DesUtils.decrypt(cipher, "0123456789abcdef"));
    }

    @Test
    public void repliesAreSplitIntoFieldsAndRecords() {
        Map<String, String> reply = ResponseParser.parseResponse(
                "status=0&sukey=MIGf+/ab==&cardlist=bindSno=B1^bankId=0101|bindSno=B2", "", "");
        assertEquals("0", reply.get(ParamKeys.statusKey));
        assertEquals("MIGf+/ab==", reply.get(ParamKeys.sukeyKey));
        String[] cards = reply.get("cardlist").split("\\|");
        assertEquals(2, cards.length);
        assertEquals("0101", ResponseParser.parseKeyValues(cards[0], "\\^").get("bankId"));
        assertTrue(ResponseParser.parseResponse("0", "", "").isEmpty());
        assertEquals("a=1&phonemodel=X%20Y&z=2", ResponseParser.replaceParam("a=1&phonemodel=mac&z=2", "phonemodel=", "X%20Y"));
    }
}
