package com.zenneto.nammametro.Networks.soapXMLResponse;

import androidx.core.util.g;

import com.google.android.exoplayer2.decoder.f;

import java.io.StringReader;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.d0;
import org.simpleframework.xml.core.i2;
import org.simpleframework.xml.core.i3;
import org.simpleframework.xml.core.t2;
import org.simpleframework.xml.stream.m;
import org.simpleframework.xml.stream.t;
import org.simpleframework.xml.stream.w;

@Root(name = "MApp_TrainRouteandTimingsResponse")
public final class TrainRouteResponse extends g
{
    public i2 serializer;

    public final TrainRouteResponse parse(String inputString) throws Exception
    {
        serializer = new i2();

        inputString = "<MApp_TrainRouteandTimingsResponse>" + (inputString.contains("<MApp_TrainRouteandTimingsResponse") ?
                        inputString.substring(inputString.indexOf(">", inputString.indexOf("<Table1")) + 1, inputString.indexOf("</Table1>")) : "")
                        +"</MApp_TrainRouteandTimingsResponse>";
        i2 persister = serializer;

        // read the root node of the document
        org.simpleframework.xml.stream.g eventReader = t.a.a(new StringReader(inputString));
        w nodeReader = new w(eventReader);
        m rootNode = null;
        if (nodeReader.c.isEmpty()) {
            rootNode = nodeReader.a(null);
            if (rootNode == null)
                throw new f("Document has no root element");
        }

        // deserialize the root node within a session
        t2 session = persister.a.b();
        try {
            d0 source = new d0(persister.b, persister.c, session);
            return (TrainRouteResponse) new i3(source).b(rootNode, TrainRouteResponse.class);
        } finally {
            persister.a.a();
        }
    }
}
