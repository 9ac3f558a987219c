/*
 * Declares three calls with the same ze.f_2 annotation; they differ in response type and in their
 * t_2 parameters: ServceName on all three, plus Param1 on fetchRadios.
 */
package app.di;

import app.api.CategoriesResponse;
import app.api.EditionsResponse;
import app.api.RadiosResponse;

import ze.t_2;

public interface ServiceApi {
    @ze.f_2(".")
    hc.l_2<CategoriesResponse> fetchCategories(@t_2(value="ServceName") String serviceName);

    @ze.f_2(".")
    hc.l_2<EditionsResponse> fetchEditions(@t_2(value="ServceName") String serviceName);

    @ze.f_2(".")
    hc.l_2<RadiosResponse> fetchRadios(@t_2(value="ServceName") String serviceName, @t_2(value="Param1") String param1);
}
