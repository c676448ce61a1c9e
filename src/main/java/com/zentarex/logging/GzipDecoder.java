/*
 * Inflates a complete gzip byte array in memory and returns the raw bytes; malformed input raises
 * IOException.
 */
package com.zentarex.logging;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public final class GzipDecoder {
    public static byte[] decompress(byte[] data) throws IOException {  
        ByteArrayInputStream bis = new ByteArrayInputStream(data);  
        GZIPInputStream gzip = new GZIPInputStream(bis);  
       
        ByteArrayOutputStream bos = new ByteArrayOutputStream();  
        byte[] buffer = new byte[1024];  
       
        while (true) {  
            // Reads in 1 KB chunks until the end of the stream, where read returns -1.
            int bytesRead = gzip.read(buffer);
            if (bytesRead<=0) break;
            bos.write(buffer, 0, bytesRead);  
        }  
       
        return bos.toByteArray();  
    }  	
}
