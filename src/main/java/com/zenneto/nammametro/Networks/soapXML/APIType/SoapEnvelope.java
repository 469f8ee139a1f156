package com.zenneto.nammametro.Networks.soapXML.APIType;

import androidx.core.util.g;

import com.zenneto.nammametro.Networks.soapXML.basePackage.AuthHeader;

import org.simpleframework.xml.core.i2;
import org.simpleframework.xml.p;

public class SoapEnvelope extends g
{
    @p
    public i2 headerSerializer, bodySerializer = new i2();

    @p
    public AuthHeader authHeader = new AuthHeader();

    @p
    public String serviceUrl = "http://api.example";

    public SoapEnvelope() throws Exception {
         super();
    }
}
