/*
 * Simple XML mapping of the SOAP AuthHeader element in the namespace its annotation names, written
 * as Username then Password. Both elements are optional on read and start empty.
 */
package com.zenneto.nammametro.Networks.soapXML.basePackage;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "AuthHeader")
@Namespace(reference = "http://tempuri.org/")
@Order(elements = {"Username", "Password"})
public final class AuthHeader
{
    @Element(name = "Username", required = false)
    public String username = "";

    @Element(name = "Password", required = false)
    public String password = "";
}
